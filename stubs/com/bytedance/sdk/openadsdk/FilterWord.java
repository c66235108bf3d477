/*
 * Stand-in for the Pangle (ByteDance) ad SDK's com.bytedance.sdk.openadsdk.FilterWord (Pangle is
 * not served). Only the member the project calls is declared.
 */
package com.bytedance.sdk.openadsdk;

/**
 * A reason the user can give for not wanting an ad.
 */
public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
