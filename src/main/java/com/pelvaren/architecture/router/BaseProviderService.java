package com.pelvaren.architecture.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of a module's static navigation helpers. Each helper first checks with {@link #isInit}
 * that the module's router service is present, since a module may be left out of the build.
 */
public abstract class BaseProviderService {

    /**
     * Whether the router service at the path is registered; looking it up also creates and inits
     * it on first use.
     */
    protected static boolean isInit(String servicePath) {
        return ARouter.getInstance().build(servicePath).navigation() != null;
    }
}
