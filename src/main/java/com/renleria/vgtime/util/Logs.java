/*
 * All logging methods have empty bodies, so every call does nothing; isDebug is a constant false.
 */
package com.renleria.vgtime.util;

public class Logs {
    public static final boolean isDebug = false;

    public static void prout(String s) {
    }

    public static void loge(String s, String log) {
    }

    public static void logv(String s, String log) {
    }

    public static void logw(String s, String log) {
    }

    public static void logi(String s, String log) {
    }

}
