/*
 * Looks up ARouter's SerializationService, then casts the target to UpdateMobileActivity and sets
 * isModifyMobile from the intent's "isModifyMobile" boolean extra. If that extra is absent, the
 * field keeps its current value, so the target must already have its intent.
 */
package com.renleria.vgtime.activitys.users;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateMobileActivity substitute = (UpdateMobileActivity)target;
    substitute.isModifyMobile = substitute.getIntent().getBooleanExtra("isModifyMobile", substitute.isModifyMobile);
  }
}
