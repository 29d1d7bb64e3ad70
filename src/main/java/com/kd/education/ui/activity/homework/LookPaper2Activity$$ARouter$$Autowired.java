/*
 * Fills the data and type fields of LookPaper2Activity from the extras of its launching Intent.
 * Both fields must be set before the activity calls requestPresenter, because that method
 * dereferences them.
 */
package com.kd.education.ui.activity.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.bean.homework.HomeworkCourseBean;

public class LookPaper2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookPaper2Activity substitute = (LookPaper2Activity)target;
    // If the "data" or "type" extra is missing, getSerializableExtra or getStringExtra returns
    // null and the field stays null.
    substitute.data = (HomeworkCourseBean.Data) substitute.getIntent().getSerializableExtra("data");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
