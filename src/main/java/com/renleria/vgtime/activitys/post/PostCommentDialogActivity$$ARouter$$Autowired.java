/*
 * When ARouter injects the target activity, this reads the Parcelable extra named "bundle" from
 * its intent into the bundle field. The field is left null if the extra is absent, and initData
 * checks for that null.
 */
package com.renleria.vgtime.activitys.post;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PostCommentDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostCommentDialogActivity substitute = (PostCommentDialogActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
