/*
 * Fills CourseBackListActivity's roomId from the intent's int extra "id". inject receives the
 * activity as target, and when the extra is absent the field keeps its current value.
 */
package com.kd.education.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseBackListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseBackListActivity substitute = (CourseBackListActivity)target;
    substitute.roomId = substitute.getIntent().getIntExtra("id", substitute.roomId);
  }
}
