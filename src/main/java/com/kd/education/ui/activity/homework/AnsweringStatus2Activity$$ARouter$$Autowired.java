/*
 * Copies the id, type and isSub extras from the launching Intent into an AnsweringStatus2Activity,
 * so the activity can read them as plain fields.
 */
package com.kd.education.ui.activity.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnsweringStatus2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnsweringStatus2Activity substitute = (AnsweringStatus2Activity)target;
    // id and isSub keep the field's current value as the default when the extra is absent.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // getStringExtra has no default, so type becomes null when the extra is missing.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.isSub = substitute.getIntent().getBooleanExtra("isSub", substitute.isSub);
  }
}
