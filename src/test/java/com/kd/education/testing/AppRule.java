package com.kd.education.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Each test starts from the server's data file, empty preferences (utilcode's SPUtils keeps its
 * instance across tests) and a new default EventBus (screens of earlier tests are never destroyed
 * and stay subscribed), and ends with ARouter reset: ARouter keeps static
 * state (hasInit, its Application context, the route warehouse, the interceptor service) while
 * Robolectric makes a new Application per test, so the next test's KdApplication.onCreate would
 * skip ARouter.init and navigate with a dead context. destroy() undoes init, in debug mode only.
 */
public class AppRule extends ExternalResource {
    @Override
    protected void before() throws Exception {
        App.server().reset();
        SPUtils.getInstance().clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Override
    protected void after() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
