/*
 * Copies the intent's "type" extra into HomeworkListActivity.type when ARouter injection runs,
 * which must happen before the activity's init.
 */
package com.kd.education.ui.activity.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeworkListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeworkListActivity substitute = (HomeworkListActivity)target;
    // A missing extra leaves type null, and the activity's init calls equals on it.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
