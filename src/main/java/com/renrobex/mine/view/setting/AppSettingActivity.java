/*
 * Builds the app settings screen: it sets the toolbar title, shows the version name (with an "
 * Alpha" suffix while the feature flag is on), and reveals two rows for admin accounts. Each
 * clickable row is wired to a handler through the same 800 ms throttled, lifecycle-bound click
 * stream. Back and several rows finish the screen or navigate to routes directly. The version,
 * switch-account and logout rows go through handleMenuItem by title string. Logout calls the view
 * model's save(), whose result LiveData, observed in initData, posts a refresh event on the RxBus.
 */
package com.renrobex.mine.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.update.XUpdateInit;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.FeatureFlagStub;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivitySettingAppBinding;
import com.renrobex.mine.viewmodel.setting.AppSettingViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.utils.AppUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/setting/app")
public class AppSettingActivity extends BaseActivity<ActivitySettingAppBinding, AppSettingViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_app;
    }

    @Override
    public void initData() {
        super.initData();
        // The emitted Boolean is ignored, so every emission of the save result posts the refresh
        // event, whatever its value.
        getViewModel().getSaveResult().observe(this, AppSettingActivity::postRefreshEvent);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbarBinding.titleView.setText("设置");
        // For a version name of "2.3.1" this shows "V2.3.1 Alpha" while the flag is on and
        // "V2.3.1" otherwise.
        if (FeatureFlagStub.isEnabled()) {
            binding.versionView.setText(String.format("V%s Alpha", AppUtils.getVersionName(this)));
        } else {
            binding.versionView.setText(String.format("V%s", AppUtils.getVersionName(this)));
        }
        // These rows are only ever made visible here; for null user info or a non-admin account
        // they keep whatever visibility the layout gives them.
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        // Password change and account deletion are only offered to admin accounts
        if (userInfo != null && userInfo.isAdminAccount()) {
            binding.updatePwdLayout.setVisibility(View.VISIBLE);
            binding.accountDeletionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets the first click through and drops any further clicks within 800 ms,
        // so a double tap cannot open a screen twice; every row below repeats this pattern.
        RxView.clicks(binding.toolbarBinding.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        RxView.clicks(binding.profileInfoLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openProfileInfo);
        RxView.clicks(binding.updatePwdLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onUpdatePwdClick);
        RxView.clicks(binding.aboutLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onAboutClick);
        RxView.clicks(binding.accountDeletionLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onDeactivateClick);
        RxView.clicks(binding.versionLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onVersionClick);
        RxView.clicks(binding.switchView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSwitchAccountClick);
        RxView.clicks(binding.logoutView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onLogoutClick);
    }

    /**
     * Static so it can be used as the observer method reference in initData; it posts an AppEvent
     * built with 16 to the default bus.
     */
    public static void postRefreshEvent(Boolean aBoolean) {
        RxBus.getDefault().post(new AppEvent(16));
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void openProfileInfo(Object o) throws Exception {
        // Started for a result with request code 21, but onActivityResult only calls super, so
        // nothing is read back on this screen.
        XbdRouter.build("/mine/setting/profileInfo").navigationForResult(this, 21);
    }

    private void onUpdatePwdClick(Object o) throws Exception {
        MainService.openUpdatePwd(this, 17, Enums.UpdatePwdType.UPDATE);
    }

    private void onAboutClick(Object o) throws Exception {
        XbdRouter.build("/mine/setting/about").navigation(this);
    }

    private void onDeactivateClick(Object o) throws Exception {
        XbdRouter.build("/mine/deactivate/main").navigation(this);
    }

    private void onVersionClick(Object o) throws Exception {
        // The literal passed here must match a case label in handleMenuItem exactly, or the click
        // does nothing.
        handleMenuItem("版本号");
    }

    private void onSwitchAccountClick(Object o) throws Exception {
        handleMenuItem("切换账号登录");
    }

    private void onLogoutClick(Object o) throws Exception {
        handleMenuItem("退出登录");
    }

    /**
     * A null or empty title returns early, and a title that matches no case falls through the
     * switch without any effect.
     */
    public final void handleMenuItem(String title) {
        if (TextUtils.isEmpty(title))
            return;
        switch (title) {
            case "版本号":
                XUpdateInit.checkVersion(getViewModel(), true);
                break;
            case "切换账号登录":
                XbdRouter.build("/mine/account/switch").navigation(this);
                break;
            case "退出登录":
                // Logout finishes asynchronously: the refresh event is posted only when save()
                // publishes to getSaveResult.
                getViewModel().save();
                break;
        }
    }

    /**
     * Only delegates to super, so results for request codes 21 and 17 are not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
