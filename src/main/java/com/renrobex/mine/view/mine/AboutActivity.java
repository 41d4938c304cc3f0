/*
 * Shows the about page: a title, a filing number line, and a link line whose URL part opens in an
 * external viewer through ACTION_VIEW. A privacy row opens the privacy policy through MineService.
 */
package com.renrobex.mine.view.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityAboutBinding;
import com.renrobex.mine.viewmodel.mine.MineViewModel;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/setting/about")
public class AboutActivity extends BaseActivity<ActivityAboutBinding, MineViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.includeToolbar.ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        // This subscription uses bindLifecycleToDestroy, unlike the back button's bindLifecycle.
        RxView.clicks(binding.rlPrivacy)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onPrivacyPolicyClick);
    }

    @Override
    public void initView() {
        super.initView();

        binding.includeToolbar.tvTitle.setText("关于");

        binding.tvBeiAnNo.setText("APP备案编号：皖ICP备18014690号-6A");
        SpannableString spannableString = new SpannableString("查询链接：https://beian.miit.gov.cn/");
        // Opens the address with a generic VIEW intent, so the system picks the app that handles
        // it.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://beian.miit.gov.cn/"));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the linked part underlined and blue, overriding the default span colour.
                ds.setUnderlineText(true);
                ds.setColor(Color.BLUE);
            }
        };
        // The span starts at index 5, after the four label characters and the full-width colon.
        // Only the URL part is tappable.
        spannableString.setSpan(clickableSpan, 5, "查询链接：https://beian.miit.gov.cn/".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvLink.setText(spannableString);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    private void onPrivacyPolicyClick(Object obj) throws Exception {
        MineService.openWebPageWithZoom(this, "https://app.example/agreement.html", "隐私政策", true);
    }
}
