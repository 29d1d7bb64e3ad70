/*
 * When ARouter injects WebViewActivity, fills its mPath and mName fields from the launching
 * intent's "path" and "name" string extras. A missing extra leaves the matching field null.
 */
package com.kd.education.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.mPath = substitute.getIntent().getStringExtra("path");
    substitute.mName = substitute.getIntent().getStringExtra("name");
  }
}
