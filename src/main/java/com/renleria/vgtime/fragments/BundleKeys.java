package com.renleria.vgtime.fragments;

/**
 * Argument keys of the pages SimpleBackActivity hosts, for the callers that open a page without
 * holding its fragment class.
 */
public final class BundleKeys {
    /**
     * The other user's id in the arguments of the chat page; MessageDetailFragment reads it under
     * its userIdKey.
     */
    public static final String CHAT_TARGET_KEY = "userId";

    private BundleKeys() {
    }
}
