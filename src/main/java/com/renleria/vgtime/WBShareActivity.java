/*
 * Adds nothing to the library's WBShareCallBackActivity, so every share-callback behaviour comes
 * from that base class.
 */
package com.renleria.vgtime;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
