/*
 * Stand-in for Umeng share's com.umeng.socialize.media.WBShareCallBackActivity (Umeng share is
 * not served). The real one receives Weibo's answer to a share and hands it to the share
 * listener; no share reaches Weibo here (see ShareAction), so there is never an answer to pass on.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen Weibo returns to after a share. With no answer to deliver, it closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
