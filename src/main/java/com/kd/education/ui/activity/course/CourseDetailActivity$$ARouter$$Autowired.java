/*
 * Fills CourseDetailActivity's mScheduleListDTO from the intent's Serializable extra "data" when
 * inject is called, casting it to ScheduleListDTO; a missing extra leaves the field null. The
 * SerializationService it looks up is not read by this injection.
 */
package com.kd.education.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.bean.course.CourseListData;

public class CourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailActivity substitute = (CourseDetailActivity)target;
    substitute.mScheduleListDTO = (CourseListData.DataDTO.ScheduleListDTO) substitute.getIntent().getSerializableExtra("data");
  }
}
