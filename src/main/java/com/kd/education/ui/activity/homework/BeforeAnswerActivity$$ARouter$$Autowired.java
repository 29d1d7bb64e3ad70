/*
 * Fills BeforeAnswerActivity's data and type fields from the launching intent's extras "data" and
 * "type". It must run before the activity reads either field.
 */
package com.kd.education.ui.activity.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.bean.homework.HomeworkCourseBean;

public class BeforeAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeforeAnswerActivity substitute = (BeforeAnswerActivity)target;
    // A missing extra leaves data null. An extra of another Serializable type fails the cast here.
    substitute.data = (HomeworkCourseBean.Data) substitute.getIntent().getSerializableExtra("data");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
