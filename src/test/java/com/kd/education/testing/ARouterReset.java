package com.kd.education.testing;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.rules.ExternalResource;

/**
 * ARouter keeps static state (hasInit, its Application context, the route warehouse, the
 * interceptor service). Robolectric reuses one sandbox (same static state) for every test with the
 * same SDK/config but makes a new Application per test, so the second test's KdApplication.onCreate
 * skips ARouter.init and ARouter keeps navigating with the first test's Application. ARouter's own
 * destroy() undoes init, but only in debug mode.
 */
public class ARouterReset extends ExternalResource {
    @Override
    protected void after() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
