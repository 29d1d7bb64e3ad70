/*
 * Copies the intent extras "data" (a serializable HomeworkCourseBean.Data) and "type" (a string)
 * into the matching fields of the LookPaper0Activity passed to inject. The cast fails with an
 * exception if any other object is passed.
 */
package com.kd.education.ui.activity.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.bean.homework.HomeworkCourseBean;

public class LookPaper0Activity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LookPaper0Activity substitute = (LookPaper0Activity)target;
        // An absent extra leaves its field null, and init calls methods on both fields without a
        // null check, so the launching intent must carry both extras.
        substitute.data = (com.kd.education.bean.homework.HomeworkCourseBean.Data) substitute.getIntent().getSerializableExtra("data");
        substitute.type = substitute.getIntent().getStringExtra("type");
    }
}
