package com.pelvaren.custom.x5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Tencent X5 web view with the app's settings. Its own chrome client shows a page's full-screen
 * view (e.g. a video) over the window and tells the {@link ScreenListener}; a chrome client set
 * from outside replaces it.
 */
public class X5WebView extends WebView {

    @Nullable
    private ScreenListener screenListener;
    @Nullable
    private View customView;
    @Nullable
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new FullScreenChromeClient());
    }

    /**
     * Turns on JavaScript and DOM storage and fits pages to the view's width. useCache lets pages
     * come from the cache (otherwise always from the network); supportZoom allows pinch zoom.
     */
    public void initSettings(boolean useCache, boolean supportZoom) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(useCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(supportZoom);
        settings.setBuiltInZoomControls(supportZoom);
        settings.setDisplayZoomControls(false);
    }

    public void setScreenListener(@Nullable ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    /**
     * Stops the page, leaves the view hierarchy and destroys the web view; call once, when the
     * screen is destroyed.
     */
    public void release() {
        hideCustomView();
        stopLoading();
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        destroy();
    }

    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        customView = view;
        customViewCallback = callback;
        setVisibility(View.GONE);
        if (screenListener != null) {
            screenListener.onEnterFullScreen();
        }
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        ViewParent parent = customView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(customView);
        }
        customView = null;
        setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        if (screenListener != null) {
            screenListener.onExitFullScreen();
        }
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Told when a page enters or leaves full screen.
     */
    public interface ScreenListener {

        void onEnterFullScreen();

        void onExitFullScreen();
    }

    private final class FullScreenChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    }
}
