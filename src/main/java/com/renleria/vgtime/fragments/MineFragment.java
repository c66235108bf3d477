package com.renleria.vgtime.fragments;

import com.renleria.vgtime.util.Utils;

import api.exception.ApiException;

/**
 * What MineErrorConsumer and MineFragmentErrorConsumer call of the "me" page, which comes from
 * another version: this version has no place for the page.
 */
public class MineFragment {

    /**
     * Error of a request handled by MineErrorConsumer.
     */
    public static void handleError(ApiException ex) {
        Utils.toastShow(ex.getErrorMessage());
    }

    /**
     * Error of a request handled by MineFragmentErrorConsumer.
     */
    public static void handleOtherError(ApiException ex) {
        Utils.toastShow(ex.getErrorMessage());
    }
}
