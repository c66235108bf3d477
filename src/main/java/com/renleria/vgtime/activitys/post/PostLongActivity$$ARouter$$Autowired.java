/*
 * Fills the routed arguments of a PostLongActivity: when ARouter calls inject with the activity,
 * the Parcelable extra named "bundle" from its launching intent is stored in the activity's bundle
 * field, which initView reads first.
 */
package com.renleria.vgtime.activitys.post;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PostLongActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostLongActivity substitute = (PostLongActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
