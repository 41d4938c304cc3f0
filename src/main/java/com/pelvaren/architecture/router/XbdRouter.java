package com.pelvaren.architecture.router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Thin wrapper over an ARouter postcard: {@code XbdRouter.build(path).with(bundle).navigation(context)}.
 */
public class XbdRouter {

    private final Postcard postcard;

    private XbdRouter(Postcard postcard) {
        this.postcard = postcard;
    }

    public static XbdRouter build(String path) {
        return new XbdRouter(ARouter.getInstance().build(path));
    }

    /**
     * Uses the bundle's extras for the route; a null bundle keeps the current ones.
     */
    public XbdRouter with(XbdBundle bundle) {
        if (bundle != null) {
            postcard.with(bundle.getBundle());
        }
        return this;
    }

    /**
     * Sets the intent flags of an activity route.
     */
    public XbdRouter withFlags(int flags) {
        postcard.withFlags(flags);
        return this;
    }

    /**
     * Opens the route from the application context. For a provider or fragment route it returns
     * the instance; for an activity route it returns null.
     */
    public Object navigation() {
        return postcard.navigation();
    }

    /**
     * Opens the route from the given context.
     */
    public Object navigation(Context context) {
        return postcard.navigation(context);
    }

    /**
     * Starts the route's activity for a result delivered to the given activity.
     */
    public void navigationForResult(Activity activity, int requestCode) {
        postcard.navigation(activity, requestCode);
    }
}
