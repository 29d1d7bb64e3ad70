/*
 * Injects HomeFragment's mLoginData from the "data" entry of its argument bundle, using the
 * ARouter ISyringe contract, which runs inject on the fragment instance.
 */
package com.kd.education.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.bean.login.LoginData;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFragment substitute = (HomeFragment)target;
    // getArguments() must not be null here. A missing "data" key leaves mLoginData null, and
    // otherwise the Serializable is cast to LoginData.
    substitute.mLoginData = substitute.getArguments().getSerializable("data") == null ? null : (LoginData) substitute.getArguments().getSerializable("data");
  }
}
