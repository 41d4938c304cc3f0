/*
 * Stand-in for XUpdate 2.x (xuexiangjys, JitPack com.github.xuexiangjys:XUpdate), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

/**
 * Global update settings, made once with XUpdate.get()...init(application). init() also follows
 * the activities so that update prompts can be shown on the one in front.
 */
public class XUpdate {

    private static final String TAG = "XUpdate";
    private static volatile XUpdate sInstance;

    private Application mContext;
    private boolean mIsDebug;
    private boolean mIsWifiOnly = true;
    private boolean mIsGet = true;
    private boolean mIsAutoMode;
    private boolean mSupportSilentInstall = true;
    private final Map<String, Object> mParams = new TreeMap<>();
    private IUpdateHttpService mUpdateHttpService;
    private OnUpdateFailureListener mOnUpdateFailureListener;
    private WeakReference<Activity> mTopActivity = new WeakReference<>(null);

    private XUpdate() {
    }

    public static XUpdate get() {
        if (sInstance == null) {
            synchronized (XUpdate.class) {
                if (sInstance == null) {
                    sInstance = new XUpdate();
                }
            }
        }
        return sInstance;
    }

    /** The application given to init(). */
    public static Context getContext() {
        if (get().mContext == null) {
            throw new IllegalStateException("call XUpdate.get()...init(application) first");
        }
        return get().mContext;
    }

    /** Starts an update built for the given context (an activity, or the application). */
    public static UpdateManager.Builder newBuild(@NonNull Context context) {
        return new UpdateManager.Builder(context);
    }

    public void init(Application application) {
        if (mContext == application) {
            return;
        }
        mContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (mTopActivity.get() == activity) {
                    mTopActivity = new WeakReference<>(null);
                }
            }
        });
        log("initialised, params " + mParams);
    }

    /** Logs each update step. */
    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    /** Version checks through the update URL only on Wi-Fi (default true). */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /** Version checks through the update URL use GET, else POST (default true). */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /** Downloads and installs without asking the user. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    /** A parameter sent with every version check. */
    public XUpdate param(@NonNull String key, @NonNull Object value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * Whether a silent (root) install may be tried. Root installs are not available here, so the
     * system installer is always used.
     */
    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mSupportSilentInstall = supportSilentInstall;
        return this;
    }

    /** Network access for checks and downloads; without it nothing can be downloaded. */
    public XUpdate setIUpdateHttpService(@NonNull IUpdateHttpService updateHttpService) {
        mUpdateHttpService = updateHttpService;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(@NonNull OnUpdateFailureListener onUpdateFailureListener) {
        mOnUpdateFailureListener = onUpdateFailureListener;
        return this;
    }

    boolean isAutoMode() {
        return mIsAutoMode;
    }

    IUpdateHttpService getUpdateHttpService() {
        return mUpdateHttpService;
    }

    /** The resumed activity, or null when none is in front. */
    Activity getTopActivity() {
        return mTopActivity.get();
    }

    void onUpdateError(int code, String message) {
        log("error " + code + ": " + message);
        if (mOnUpdateFailureListener != null) {
            mOnUpdateFailureListener.onFailure(new UpdateError(code, message));
        }
    }

    void log(String message) {
        if (mIsDebug) {
            Log.d(TAG, message + " (wifiOnly=" + mIsWifiOnly + ", get=" + mIsGet
                    + ", silentInstall=" + mSupportSilentInstall + ")");
        }
    }
}
