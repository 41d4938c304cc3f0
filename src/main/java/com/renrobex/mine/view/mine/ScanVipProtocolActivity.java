/*
 * Shows the scan-membership protocol in a full-page WebView whose URL and title come from the
 * intent extras INTENT_KEY_URL and INTENT_KEY_TITLE. The WebView is set up in initView and torn
 * down in onDestroy through AppUtils.
 */
package com.renrobex.mine.view.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityScanDialProtocolBinding;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.custom.utils.AppUtils;

import java.util.concurrent.TimeUnit;

/**
 * 扫码会员协议
 */
@Route(path = "/mine/protocol/scanVip")
public class ScanVipProtocolActivity extends BaseActivity<ActivityScanDialProtocolBinding, NoneViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_dial_protocol;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back tap is throttled to its first event per 800 ms before it finishes the page.
        RxView.clicks(binding.backLayout).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is configured here, after super.onCreate, with fitsSystemWindows off and
        // a white background.
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        // The WebView is set up before any URL is loaded.
        AppUtils.setupWebView(binding.webView, false);

        String url = getIntent().getStringExtra("INTENT_KEY_URL");
        String title = getIntent().getStringExtra("INTENT_KEY_TITLE");
        binding.titleView.setText(title);

        // A missing or empty URL leaves the WebView blank, but the title is still set.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is torn down after super.onDestroy has run.
        AppUtils.destroyWebView(binding.webView);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }
}
