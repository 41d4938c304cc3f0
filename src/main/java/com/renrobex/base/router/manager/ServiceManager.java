/*
 * Holds one lazily created instance that gives typed access to the mine, home, pickup and message
 * module providers. Its constructor asks ARouter to fill the four @Autowired fields by route path.
 * Each getter returns its field; when that field is still null, the getter looks the provider up
 * again through XbdRouter and caches the result. The static service classes reach their module's
 * fragments through these getters.
 */
package com.renrobex.base.router.manager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrobex.base.router.provider.IHomeProvider;
import com.renrobex.base.router.provider.IMineProvider;
import com.renrobex.base.router.provider.IMsgProvider;
import com.renrobex.base.router.provider.IPickupProvider;
import com.pelvaren.architecture.router.XbdRouter;

public class ServiceManager {

    @Autowired( name = IMineProvider.MINE_SERVICE_PATH )
    public IMineProvider mineProvider;
    @Autowired( name = IHomeProvider.HOME_SERVICE_PATH )
    public IHomeProvider homeProvider;
    @Autowired( name = IPickupProvider.PICKUP_MAIN_SERVICE_PATH )
    public IPickupProvider pickupProvider;
    @Autowired( name = IMsgProvider.MSG_MAIN_SERVICE_PATH )
    public IMsgProvider msgProvider;

    /**
     * Runs during ServiceManagerHolder's class initialisation, so ARouter must already be
     * initialised before getInstance() is first called.
     */
    public ServiceManager() {
        ARouter.getInstance().inject( this );
    }

    public IMineProvider getMineProvider() {
        if (mineProvider == null) {
            // A null result leaves the field null, so the next call repeats the lookup instead of
            // caching a failure; the other three getters follow the same pattern.
            mineProvider = (IMineProvider) XbdRouter.build( IMineProvider.MINE_SERVICE_PATH ).navigation();
        }
        return mineProvider;
    }

    public IHomeProvider getHomeProvider() {
        if (homeProvider == null) {
            homeProvider = (IHomeProvider) XbdRouter.build( IHomeProvider.HOME_SERVICE_PATH ).navigation();
        }
        return homeProvider;
    }

    public IPickupProvider getPickupProvider() {
        if (pickupProvider == null) {
            pickupProvider = (IPickupProvider) XbdRouter.build( IPickupProvider.PICKUP_MAIN_SERVICE_PATH ).navigation();
        }
        return pickupProvider;
    }

    public IMsgProvider getMsgProvider() {
        if (msgProvider == null) {
            msgProvider = (IMsgProvider) XbdRouter.build( IMsgProvider.MSG_MAIN_SERVICE_PATH ).navigation();
        }
        return msgProvider;
    }

    public static ServiceManager getInstance() {
        return ServiceManagerHolder.getInstance();
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which the JVM does once,
     * under its class-init lock, on first access through getInstance().
     */
    public static final class ServiceManagerHolder {
        public static final ServiceManager INSTANCE = new ServiceManager();

        public static ServiceManager getInstance() {
            return INSTANCE;
        }
    }
}
