/*
 * Stand-in for the Pangle (ByteDance) ad SDK's com.bytedance.sdk.openadsdk.TTAdConstant (Pangle is
 * not served). Only the constant the project uses is declared.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Constants of the ad SDK.
 */
public interface TTAdConstant {

    /** Interaction type of an ad whose click downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
