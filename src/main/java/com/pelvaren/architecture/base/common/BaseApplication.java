package com.pelvaren.architecture.base.common;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.RouteRegistry;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$module_home;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$module_mine;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$module_msg;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$module_pickup;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_home;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_main;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_mine;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_msg;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_pickup;
import com.hjq.toast.Toaster;
import com.iflytek.cloud.SpeechUtility;
import com.renrobex.base.update.XUpdateInit;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

/**
 * The app's Application. onCreate prepares the key-value store, which the launch screen reads for
 * the stored consent, the toasts and the router that every screen uses; the SDKs wait for {@link #init()},
 * which runs once the user has accepted the privacy protocol.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    private boolean mInitialized;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        MMKV.initialize(this);
        Toaster.init(this);
        // Every activity injects its extras through ARouter in onCreate, the launch screen too, so
        // the router is ready before any screen opens. No Gradle plugin registers the generated
        // route tables, so they are loaded here.
        RouteRegistry.register(new ARouter$$Root$$arouterapi(), new ARouter$$Providers$$arouterapi(),
                new ARouter$$Root$$module_main(),
                new ARouter$$Root$$module_home(), new ARouter$$Providers$$module_home(),
                new ARouter$$Root$$module_mine(), new ARouter$$Providers$$module_mine(),
                new ARouter$$Root$$module_msg(), new ARouter$$Providers$$module_msg(),
                new ARouter$$Root$$module_pickup(), new ARouter$$Providers$$module_pickup());
        ARouter.init(this);
        // The app's refresh layouts name no header or footer, and without one a pull never ends:
        // finishRefresh and finishLoadMore act only on the header and footer that are shown.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Runs the SDK set-up that needs the user's consent. A second call does nothing.
     */
    public void init() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        XUpdateInit.initXUpdate(this);
        // The speech SDK is set up once, before any screen makes its recognizer; the app id is the
        // one the iFlytek console gives the app (none is in the code).
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID,force_login=true");
    }
}
