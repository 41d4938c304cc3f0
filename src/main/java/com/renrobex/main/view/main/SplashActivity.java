/*
 * Serves as the launch screen. On a fresh task it sets the status bar, then either goes straight
 * into the app or first asks the user to accept the privacy terms. Acceptance is stored, so the
 * dialog only shows until the user first agrees. Declining closes every activity. Entering the app
 * initialises the application and routes to the main or the login screen depending on the stored
 * login state.
 */
package com.renrobex.main.view.main;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.R;
import com.renrobex.main.databinding.ActivitySplashBinding;
import com.renrobex.main.dialog.PrivacyDialog;
import com.renrobex.main.view.login.LoginActivity;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;

@Route(path = "/main/splash")
public class SplashActivity extends BaseActivity<ActivitySplashBinding, com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel> {
    public static final long DELAY_SECONDS = 3L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, it finishes at once and shows nothing,
        // leaving the existing activities in place.
        if (!isTaskRoot()) { //判断该Activity是不是任务空间的源Activity
            finish();
            return;
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();

        if (StorageUtils.isUserAcceptProtocol()) {
            enterApp();
        } else {
            showPrivacyDialog();
        }
    }

    public final void enterApp() {
        // Application init runs only on this path, after the terms have been accepted, and before
        // the next screen starts. Finishing afterwards removes the splash from the back stack.
        BaseApplication.getInstance().init();
        startActivity(
                StorageUtils.isLoggedIn() ?
                        new Intent(getApplicationContext(), MainActivity.class) :
                        new Intent(getApplicationContext(), LoginActivity.class));

        finish();
    }

    public final void showPrivacyDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setOnCloseListener((dialog, confirm) -> {
            if (confirm) {
                StorageUtils.setUserAcceptProtocol(true);
                enterApp();
            } else {
                // Declining does not store anything, so the dialog is shown again on the next
                // launch.
                ActivityManager.getInstance().finishAllActivities();
            }
        });
        privacyDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
