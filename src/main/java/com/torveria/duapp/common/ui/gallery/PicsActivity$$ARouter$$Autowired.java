/*
 * Copies intent extras into a PicsActivity's fields, keeping each field's current value as the
 * default when an extra is absent.
 */
package com.torveria.duapp.common.ui.gallery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicsActivity substitute = (PicsActivity)target;
    // getExtras() is checked first because getString is called on the Bundle itself. With no
    // extras, pic keeps its prior value.
    substitute.pic = substitute.getIntent().getExtras() == null ? substitute.pic : substitute.getIntent().getExtras().getString("pic", substitute.pic);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.isCanScale = substitute.getIntent().getBooleanExtra("isCanScale", substitute.isCanScale);
  }
}
