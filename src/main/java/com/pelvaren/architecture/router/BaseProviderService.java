package com.pelvaren.architecture.router;

import com.alibaba.android.arouter.core.RouteRegistry;

/**
 * Base of a module's static navigation helpers. Each helper first checks with {@link #isInit}
 * that the module's router service is present, since a module may be left out of the build.
 */
public abstract class BaseProviderService {

    /**
     * Whether the module that owns the path is in the build, that is, whether its route group (the
     * path's first segment) was registered. The main module has pages but no service of its own,
     * so its helpers cannot ask for the service itself.
     */
    protected static boolean isInit(String servicePath) {
        return RouteRegistry.hasGroup(servicePath.substring(1, servicePath.indexOf('/', 1)));
    }
}
