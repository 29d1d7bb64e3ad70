/*
 * Fills DkPlayerActivity's joinRoomData from the Serializable "data" intent extra when inject is
 * called with that activity as its target. Any other target makes the cast throw
 * ClassCastException, and a missing extra leaves the field null.
 */
package com.kd.education.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.bean.home.JoinRoomData;

public class DkPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DkPlayerActivity substitute = (DkPlayerActivity)target;
    substitute.joinRoomData = (com.kd.education.bean.home.JoinRoomData)substitute.getIntent().getSerializableExtra("data");
  }
}
