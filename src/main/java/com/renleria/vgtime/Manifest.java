/*
 * Holds the app's custom permission name as a string constant.
 */
package com.renleria.vgtime;

public final class Manifest {
    public static final class permission {
        public static final String vgtime="getui.permission.GetuiService.com.bard.vgtime";
    }
}
