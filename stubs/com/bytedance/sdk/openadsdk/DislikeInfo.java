/*
 * Stand-in for the Pangle (ByteDance) ad SDK's com.bytedance.sdk.openadsdk.DislikeInfo (Pangle is
 * not served). Only the member the project calls is declared.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * The reasons an ad offers for not wanting it.
 */
public interface DislikeInfo {

    List<FilterWord> getFilterWords();
}
