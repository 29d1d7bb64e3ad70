/*
 * When ARouter injects a LoginActivity, this fills its mDataDTO from the Serializable intent extra
 * "data".
 */
package com.kd.education.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // A missing extra leaves mDataDTO null; an extra of any other type causes a
    // ClassCastException.
    substitute.mDataDTO = (com.kd.education.bean.login.SchoolListData.DataDTO)substitute.getIntent().getSerializableExtra("data");
  }
}
