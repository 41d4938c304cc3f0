/*
 * Activity-stack helpers and main-module navigation. ArouterUtils turns routes into Intents, and
 * the helpers compare them with ActivityManager's tracked activities by full class name, either to
 * test the top activity, to test for any instance, or to finish one. navigateToMain returns the
 * stack to the main activity and may open a follow-up page. The login and password pages open for
 * a result behind an isInit check on MAIN_SERVICE_PATH, while the stack helpers make no such
 * check.
 */
package com.renrobex.base.router.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.router.provider.IHomeProvider;
import com.renrobex.base.router.provider.IMainProvider;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.architecture.router.BaseProviderService;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.pelvaren.camera.ui.CapturePreviewActivity;

public class MainService extends BaseProviderService {

    public static final String PHOTO_ARRAY_KEY = "INTENT_KEY_PHOTO_ARRAY";
    public static final String PHOTO_COUNT_KEY = "INTENT_KEY_PHOTO_COUNT";
    public static final String PREVIEW_MODE_KEY = "INTENT_KEY_PREVIEW_MODE";
    public static final String CONFIRM_KEY = "INTENT_KEY_CONFIRM";
    public static final String DB_DATA_KEY = "INTENT_KEY_DB_DATA";
    public static final String DB_ID_KEY = "INTENT_KEY_DB_ID";
    public static final String PHOTO_INDEX_KEY = "INTENT_KEY_PHOTO_INDEX";
    public static final String IS_CONTINUE_KEY = "INTENT_KEY_IS_CONTINUE";

    public static final int PREVIEW_MODE_VALUE = 1;
    /**
     * Unlike the open methods, no isInit check is made. A null context, an unresolvable MAIN_PATH
     * class or a null imageSource ends the call, and the last case ends it only after the stack
     * has been unwound.
     */
    public static void navigateToMain(Context context, @Nullable Enums.ImageSource imageSource) {
        if (context == null) {
            return;
        }
        Class<?> clazz = ArouterUtils.getActivityClass( context, IMainProvider.MAIN_PATH );
        if (clazz == null) {
            return;
        }
        // Runs before the switch, so a follow-up page is opened above the main activity instead of
        // being unwound along with the rest.
        ActivityManager.getInstance().backToActivity( clazz );
        if (imageSource == null) {
            return;
        }
        // Only PRIVACY_SMS opens a follow-up page (SEND_RECORD_MOBILE_PATH); every other source
        // stops after unwinding.
        switch (imageSource) {
            case PRIVACY_SMS:
                XbdRouter.build( IHomeProvider.SEND_RECORD_MOBILE_PATH ).navigation( context );
                break;
            default:
                break;
        }
    }

    /**
     * True only when the activity that ActivityManager reports as current has exactly the class
     * the route resolves to; any missing piece along the way (context, path, intent, component,
     * current activity) yields false.
     */
    public static boolean isCurrentActivity(Context context, String path) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty( path )) {
            return false;
        }
        Intent intent = ArouterUtils.buildIntent( context, path );
        if (intent == null) {
            return false;
        }
        ComponentName componentName = intent.getComponent();
        if (componentName == null) {
            return false;
        }
        Activity activity = ActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return false;
        }
        // Compares full class names, so a subclass of the routed activity does not count as a
        // match.
        return activity.getClass().getName().equals( componentName.getClassName() );
    }

    /**
     * True when an activity of the route's class is anywhere in ActivityManager's list, not only
     * on top (see isCurrentActivity).
     */
    public static boolean hasActivity(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return false;
        }
        Intent intent = ArouterUtils.buildIntent(context, path);
        if (intent == null || intent.getComponent() == null) {
            return false;
        }
        String className = intent.getComponent().getClassName();
        // Returns on the first match; several instances of the class give the same true.
        for (Activity activity : ActivityManager.getInstance().getActivities()) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static void openLogin(Activity context, int loginRequestCode) {

        // Sends an empty bundle; the result comes back to context under loginRequestCode.
        if (!isInit( IMainProvider.MAIN_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        XbdRouter.build( IMainProvider.ACCOUNT_LOGIN_PATH )
                .with( bundle )
                .navigationForResult( context, loginRequestCode );
    }

    public static void openUpdatePwd(Activity context, int updatePwdRequestCode, Enums.UpdatePwdType updatePwdType) {
        if (!isInit( IMainProvider.MAIN_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        // updatePwdType travels as a Serializable under INTENT_KEY_UPDATE_PWD_TYPE, and the page's
        // result returns under updatePwdRequestCode.
        bundle.putSerializable( "INTENT_KEY_UPDATE_PWD_TYPE", updatePwdType );
        XbdRouter.build( IMainProvider.UPDATE_PWD_PATH )
                .with( bundle )
                .navigationForResult( context, updatePwdRequestCode );
    }

    /**
     * Finds the first tracked activity whose class name matches the route's component.
     * That instance is finished.
     */
    public static boolean finishActivityByRoute(Context context, String path) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty( path )) {
            return false;
        }
        Intent intent = ArouterUtils.buildIntent( context, path );
        if (intent == null) {
            return false;
        }
        ComponentName componentName = intent.getComponent();
        if (componentName == null) {
            return false;
        }
        // Only the first instance in getActivities() order is finished, so with two instances of
        // the same class one stays open. False means no instance was found or the route did not
        // resolve.
        Activity target = null;
        for (Activity activity : ActivityManager.getInstance().getActivities()) {
            if (activity.getClass().getName().equals( componentName.getClassName() )) {
                target = activity;
                break;
            }
        }
        if (target != null) {
            target.finish();
            return true;
        }
        return false;
    }

    /**
     * Builds an explicit Intent for CapturePreviewActivity directly, skipping both the router and
     * isInit; the caller starts it and supplies any extras.
     */
    @NonNull
    public static Intent createCapturePreviewIntent(Context context) {
        return new Intent( context, CapturePreviewActivity.class );
    }
}
