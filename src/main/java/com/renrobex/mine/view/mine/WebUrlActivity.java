/*
 * Hosts a general-purpose X5 WebView page whose URL, title, zoom, full-screen layout and back
 * behaviour come from intent extras. Every non-empty link the page tries to open passes through
 * handleUrl. There, custom schemes trigger back, share or copy actions, and any other link is
 * reloaded with a token added when appendTokenToUrl allows it. The back button, the toolbar back
 * tap and the goBack scheme all go through handleBack, which treats tutorial pages and webFlag 1
 * pages specially. isTutorial is set only while the initial URL is processed, so it reflects that
 * first URL's query.
 */
package com.renrobex.mine.view.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityWebUrlBinding;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.pelvaren.custom.x5.X5WebView;
import com.pelvaren.umeng.Platform;
import com.pelvaren.umeng.UmengShare;
import com.pelvaren.umeng.ui.ShareDialog;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * web view
 */
@Route(path = "/mine/webView/url")
public class WebUrlActivity extends BaseActivity<ActivityWebUrlBinding, NoneViewModel> {
    /**
     * Set from the initial URL's is_tutorial=1 query parameter. When true, going back first asks
     * the page script whether to confirm.
     */
    public boolean isTutorial;
    /**
     * Read from INTENT_KEY_WEB_FLAG, defaulting to 0. Only the value 1 changes back handling.
     */
    public int webFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.backLayout).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onTitleBackClick);
    }

    @Override
    public void initView() {
        super.initView();
        String url = getIntent().getStringExtra("INTENT_KEY_URL");
        String title = getIntent().getStringExtra("INTENT_KEY_TITLE");
        boolean supportZoom = getIntent().getBooleanExtra("INTENT_KEY_WEB_SUPPORT_ZOOM", false);
        boolean isFullScreen = getIntent().getBooleanExtra("INTENT_KEY_WEB_FULL_SCREEN", false);
        webFlag = getIntent().getIntExtra("INTENT_KEY_WEB_FLAG", 0);

        // In full-screen mode the WebView is pinned to the parent top with no margin, so content
        // runs under the status bar. The now transparent title bar is offset from the top by the
        // m_dp_44 dimension.
        if (isFullScreen) {
            ImmersionBar.with(this).fitsSystemWindows(false)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.white)
                    .init();
            ConstraintSet cSet = new ConstraintSet();
            cSet.clone(binding.rootLayout);
            /**
             * @param startID the ID of the object
             * @param startSide the side of the object being constrained (ConstraintSet#LEFT, ConstraintSet#RIGHT)
             * @param endID ID of the constrained component (this is automatically handled between siblings)
             * @param endSide the side of the widget constraining this one (ConstraintSet#LEFT, ConstraintSet#RIGHT)
             * @param margin defines the distant from the margin to the component constraint
             */
            cSet.connect(binding.webView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            binding.toolbar.titleLayout.setBackgroundColor(Color.TRANSPARENT);
            cSet.connect(binding.toolbar.titleLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    (int) (getResources().getDimension(R.dimen.m_dp_44)));
            cSet.applyTo(binding.rootLayout);
        }

        binding.toolbar.titleView.setText(title);
        binding.webView.initSettings(false, supportZoom);
        // The X5WebView screen listener turns the window's FLAG_FULLSCREEN on and off.
        binding.webView.setScreenListener(new X5WebView.ScreenListener() {
            @Override
            public void onExitFullScreen() {
                exitFullScreen();
            }

            @Override
            public void onEnterFullScreen() {
                enterFullScreen();
            }
        });

        // The first load passes isOpen as true, so this is the only point where is_tutorial is
        // read. A token is added here only when the URL has put_token=1, with no host check.
        if (!TextUtils.isEmpty(url)) {
            url = appendTokenToUrl(true, url);
            binding.webView.loadUrl(url);
        }

        // Both overloads route through handleUrl, so a page navigation is handled the same way
        // whichever variant the WebView calls.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return handleUrl(s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return handleUrl(webResourceRequest.getUrl().toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁清理
        binding.webView.release();
    }

    // 拦截返回事件
    @Override
    public void handleBackPressed(OnBackPressedCallback callback) {
        handleBack();
    }

    public final void handleBack() {
        // The page script decides whether leaving needs confirmation. A "true" result shows a
        // dialog whose confirm action is finish. A "null" result, which is what evaluateJavascript
        // returns when the call yields nothing, or any other value finishes at once.
        if (isTutorial) {
            binding.webView.evaluateJavascript("isShowConfirmCancelTutorial()", s -> {
                if ("null".equals(s)) {
                    finish();
                } else if ("true".equals(s)) {
                    DialogUtils.showContentDialog(this, "观看时间暂未完成，返回则无积分奖励，是否返回", "取消",
                            "确定", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, this::finish, null);
                } else {
                    finish();
                }
            });
        } else {
            // For webFlag 1 pages, web history is walked back first. Once it is empty, the welfare
            // main page is opened only if ActivityManager.findActivity finds no live instance of
            // its class, and then this page finishes either way.
            if (webFlag == 1) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    Intent intent = ArouterUtils.buildIntent(this, "/home/welfare/main");
                    if (intent != null && intent.getComponent() != null) {
                        try {
                            boolean hasClz = ActivityManager.getInstance().findActivity(Class.forName(intent.getComponent().getClassName())) == null;
                            if (hasClz) {
                                XbdRouter.build("/home/welfare/main").navigation(this);
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    finish();
                }
            } else {
                goBackOrFinish();
            }
        }
    }

    public final void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    private void onTitleBackClick(Object o) throws Exception {
        handleBack();
    }

    public final boolean handleUrl(String url) {
        // An empty URL returns false and is left to the WebView. Every other URL returns true, so
        // the WebView never loads it on its own, and only the final branch loads anything.
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.startsWith("kdxnh://goBack")) {
            handleBack();
        } else if (url.startsWith("kdxnh://goShare")) {
            Uri uri;
            // kdxnh://goShare?title=标题&desc=描述&link=url
            uri = Uri.parse(url);
            if (uri != null) {
                String title = null;
                String desc = null;
                String link = null;
                Set<String> keySet = uri.getQueryParameterNames();
                for (String key : keySet) {
                    if ("title".equals(key)) {
                        title = uri.getQueryParameter(key);
                    } else if ("desc".equals(key)) {
                        desc = uri.getQueryParameter(key);
                    } else if ("link".equals(key)) {
                        link = uri.getQueryParameter(key);
                    }
                }
                showShareDialog(title, desc, link);
            }
        } else if (RegexUtils.matches("yzxbd://([a-zA-Z]+_)?coll_agree", url)) {
            handleBack();
        } else if (url.startsWith("xbd://copySuccess")) {
            ToasterHelper.showSuccessToast("复制成功");
        } else {
            // An ordinary link is reloaded by hand so a token can be added. isOpen is false here,
            // so is_tutorial is ignored and the host check applies.
            url = appendTokenToUrl(false, url);
            binding.webView.loadUrl(url);
        }
        return true;
    }

    public final void enterFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void exitFullScreen() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Clears only the FLAG_FULLSCREEN bit and keeps every other flag. FLAG_LAYOUT_NO_LIMITS is
        // then cleared as well.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Returns the URL unchanged unless its query has put_token=1. With isOpen false, the link's
     * host must also match, ignoring case, the host of the original INTENT_KEY_URL. For example,
     * with an original host of a.com, a link to b.com?put_token=1 gets no token.
     */
    public final String appendTokenToUrl(boolean isOpen, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // 链接是否显示token
        boolean showToken = false;
        Set<String> keySet;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            keySet = uri.getQueryParameterNames();
            for (String key : keySet) {
                if ("put_token".equals(key)) {
                    showToken = "1".equals(uri.getQueryParameter(key));
                } else if ("is_tutorial".equals(key) && isOpen) {
                    isTutorial = "1".equals(uri.getQueryParameter(key));
                }
            }
        }

        if (showToken && !isOpen) {
            // 仅对与初始页面同一主机的链接附加token
            String originUrl = getIntent().getStringExtra("INTENT_KEY_URL");
            showToken = originUrl != null && uri.getHost() != null
                    && uri.getHost().equalsIgnoreCase(Uri.parse(originUrl).getHost());
        }

        if (showToken) {
            // The token is added with "&" at the end of the URL string. The put_token parameter
            // must exist for this branch to run, so the URL already has a query.
            url = String.format("%s&token=%s", url, StorageUtils.getUserToken());
        }
        return url;
    }

    public final void showShareDialog(String title, String desc, String link) {
        // Nothing is shown without a link. The title and description may be null.
        if (TextUtils.isEmpty(link)) {
            return;
        }

        // The dialog shares through the WeChat style with the launcher icon as the thumbnail.
        // Success, failure and cancel each show their own toast.
        new ShareDialog.Builder(this, ShareDialog.ShareStyle.WECHAT)
                .setShareData(link, title, desc, null, R.mipmap.ic_launcher)
                .setListener(new UmengShare.OnShareListener() {
                    @Override
                    public void onSucceed(Platform platform) {
                        ToasterHelper.showBlackToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {
                        ToasterHelper.showBlackToast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        ToasterHelper.showBlackToast("分享取消");
                    }
                }).create().show();
    }
}
