package com.renleria.vgtime.base.activities;

import android.os.Bundle;

import com.renleria.vgtime.base.SwipeBackActivity;

/**
 * A BaseActivity that closes by swiping back, as base.SwipeBackActivity does for the older
 * screens: a drag from the left edge of the screen moves the whole page with the finger; let go
 * with a fling to the right or past half the width, the page closes, otherwise it springs back.
 */
public abstract class BaseSwipeBackActivity extends BaseActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The page's content is in place after onCreate; it moves into the draggable container.
        new SwipeBackActivity.SwipeBackLayout(this).attachToActivity();
    }
}
