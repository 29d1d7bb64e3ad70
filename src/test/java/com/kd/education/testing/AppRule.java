package com.kd.education.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test starts from the server's data file, empty preferences (utilcode's SPUtils keeps its
 * instance across tests) and a new default EventBus (screens of earlier tests are never destroyed
 * and stay subscribed), and ends with ARouter reset: ARouter keeps static
 * state (hasInit, its Application context, the route warehouse, the interceptor service) while
 * Robolectric makes a new Application per test, so the next test's KdApplication.onCreate would
 * skip ARouter.init and navigate with a dead context. destroy() undoes init, in debug mode only.
 * An exception thrown while a reply is handled goes to RxJava's error handler, which on a device
 * ends the app; here the test fails with it.
 */
public class AppRule extends ExternalResource {
    private final List<Throwable> crashes = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        RxJavaPlugins.setErrorHandler(crashes::add);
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
        RxJavaPlugins.reset();
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }
}
