/*
 * Holds a generic callback: back receives results, error receives failures.
 */
package com.renleria.vgtime.base;

/**
 * 用于回调
 */

public class CallBack {
    public interface ReturnCallback <T>{
        public void back(T data);
        public void error(Throwable throwable);
    }

}
