/*
 * Copies the id, type, state and isSub extras into AnsweringActivity. For id, state and isSub, the
 * field's current value is the default when the extra is absent.
 */
package com.kd.education.ui.activity.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnsweringActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnsweringActivity substitute = (AnsweringActivity)target;
    // With no "id" extra, id keeps its prior value, 0 for a fresh activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // No default exists here: a missing "type" leaves it null, and AnsweringActivity.init calls
    // equals on it.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
    substitute.isSub = substitute.getIntent().getBooleanExtra("isSub", substitute.isSub);
  }
}
