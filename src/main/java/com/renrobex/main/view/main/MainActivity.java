/*
 * Hosts the app's main screen: four bottom tabs, each backed by a fragment from a router service,
 * shown in the container with id fl_content. On startup it observes the view model's
 * unread-message count, asks for notification permission, fires several view-model requests, and
 * schedules storage-manager setup and log upload in the background. App-wide events from the RxBus
 * then drive logout, the message badge, the camera tab's title and the new-user gift flow. Push
 * delivery is enabled for the stored user during initData and disabled again in onDestroy, and
 * both use the same alias string so the alias added can later be removed.
 */
package com.renrobex.main.view.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;
import com.renrobex.base.AppCommonLogic;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.entity.TabEntity2;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.config.NewUserGiftEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.msg.MsgUnReadEntity;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.router.service.MsgService;
import com.renrobex.base.router.service.PickupService;
import com.renrobex.base.update.XUpdateInit;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.R;
import com.renrobex.main.databinding.ActivityMainBinding;
import com.renrobex.main.dialog.NewUserGiftDialog;
import com.renrobex.main.viewmodel.main.MainViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.upload.upload.internal.OssManager;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;
import com.pelvaren.custom.widget.tablayout.entity.CustomTabEntity;
import com.pelvaren.custom.widget.tablayout.item.TabItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Does nothing when no user is stored, since the alias is built from the username. Otherwise
     * it removes the push alias and turns push off; the results of both calls are ignored.
     */
    public final void disablePush() {
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        if (userInfo == null) return;

        PushAgent pushAgent = PushAgent.getInstance(this.getApplicationContext());
        // The alias must be formatted exactly as in enablePush,
        // "android_<username>_<registrationId>" with type "xnh", or deleteAlias would miss the
        // alias set earlier.
        pushAgent.deleteAlias(String.format("android_%s_%s", userInfo.getUsername(), pushAgent.getRegistrationId()), "xnh", (isSuccess, message) -> {});
        pushAgent.disable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    /**
     * Index 1 is the second tab, the camera/pickup tab built in initView. The title is the first
     * string for role type KDY and the second for any other role. The null check covers a call
     * made before the tab layout has items.
     */
    public final void updateCameraTabTitle() {
        TabItem tabItem = binding.tabLayout.getTabItem(1);
        if (tabItem != null) {
            tabItem.setTabTitle(StorageUtils.getUserRoleType() == Enums.UserRoleType.KDY ? "拍照取件" : "拍照取餐");
        }
    }

    /**
     * Turns push on for the stored user and, only once that succeeds, binds the alias; with no
     * stored user nothing happens.
     */
    public final void enablePush() {
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        if (userInfo == null) return;

        PushAgent pushAgent = PushAgent.getInstance(this.getApplicationContext());
        pushAgent.enable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {
                // The registration id is read inside the success callback, after push has been
                // enabled, rather than before the enable call.
                pushAgent.setAlias(String.format("android_%s_%s", userInfo.getUsername(), pushAgent.getRegistrationId()), "xnh", (isSuccess, message) -> {});
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    /**
     * Builds a settings intent by API level: 26 and up opens the app's notification settings page,
     * 21 to 25 opens the app details screen with package and uid extras. Below 21 the intent has
     * no action.
     */
    public final void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", this.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= 21) {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.putExtra("app_package", this.getPackageName());
                intent.putExtra("app_uid", this.getApplicationInfo().uid);
            }

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        // The badge is refreshed each time the unread LiveData changes while this activity is at
        // least started; requestUnReadMsg below supplies the first value.
        getViewModel().getUnReadMsg().observe(this, this::updateUnreadCount);

        checkNotificationPermission();
        // OSS setup waits 30 000 ms on a background executor, so it stays off the main thread and
        // out of the launch path.
        AppExecutors.getInstance().executeDelayed(MainActivity::initOssManager, 30 * 1000);
        getViewModel().requestUnReadMsg();
        getViewModel().requestConfig();
        getViewModel().requestSwitch();
        getViewModel().requestHomeList();
        XUpdateInit.checkVersion(getViewModel(), false);
        // Logs are uploaded 10 000 ms after launch.
        AppExecutors.getInstance().scheduleDelayed(LogUtils::uploadAllLogs, 10 * 1000);
        enablePush();
    }

    public static void initOssManager() {
        OssManager.getInstance().init();
    }

    @Override
    public void initListener() {
        super.initListener();
        AppHelper.subscribeErrors(this);
        // App events are received on the io scheduler but handled on the main thread, because
        // handleAppEvent touches views. The subscription is tied to the activity lifecycle. Errors
        // go to onRxError.
        RxBus.getDefault().with(this).ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycle())
                .subscribe(this::handleAppEvent, MainActivity::onRxError);
    }

    private void updateUnreadCount(MsgUnReadEntity entity) {
        // A null entity sets the badge to 0. Index 2 is the message tab.
        int unreadCount = entity == null ? 0 : entity.getTotal();
        binding.tabLayout.setMsg(2, unreadCount);
    }

    @Override
    public void initView() {
        super.initView();

        // Without a login, the activity opens the login route in a fresh task, which clears this
        // activity, and returns before any tabs are built.
        if (!StorageUtils.isLoggedIn()) {
            XbdRouter.build("/main/account/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(this);
            return;
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();

        // The order of this list must match the fragment list below: positions 1 and 2 are used
        // elsewhere for the camera title and the message badge. "拍照取件" is only the starting title,
        // and updateCameraTabTitle may replace it.
        List<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntity2("首页", R.drawable.icon_tab_home_selected, R.drawable.icon_tab_home_unselected));
        tabList.add(new TabEntity2("拍照取件", R.drawable.icon_tab_take_pho_sel, R.drawable.icon_tab_take_pho_unsel));
        tabList.add(new TabEntity2("消息", R.drawable.icon_tab_msg_sel, R.drawable.icon_tab_msg_unsel));
        tabList.add(new TabEntity2("我的", R.drawable.icon_tab_mine_selected, R.drawable.icon_tab_mine_unselected));

        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeService.createFragment());
        fragments.add(PickupService.createFragment());
        fragments.add(MsgService.createFragment());
        fragments.add(MineService.createFragment());

        binding.tabLayout.setTabList(tabList);
        // Position 0 is selected first. Each later selection calls updateStatusBar with the new
        // position.
        TabBindHelper.bind(binding.tabLayout, this, R.id.fl_content, new FragmentProvider() {
            @NonNull
            @Override
            public Fragment getFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        }, 0, position -> updateStatusBar(fragments, position));
    }

    private void updateStatusBar(ArrayList fragments, int position) {
        // With four fragments, only position 3, the last tab, gets dark status-bar text. Every
        // other tab gets light text on the same white status-bar colour.
        if (position == fragments.size() - 1) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    public static void onRxError(Throwable e) throws Exception {
    }

    private void handleAppEvent(AppEvent event) throws Exception {
        // Flags not listed here are ignored. Flag 16 clears the login state and sends the user to
        // login in a new task; 48 sets the message badge; 65 refreshes the camera tab's title; 66
        // may start the gift flow.
        switch (event.getFlag()) {
            case 16:
                AppCommonLogic.logout();
                XbdRouter.build("/main/account/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation(this);
                break;
            case 48:
                // Only an Integer payload updates the badge; any other payload, including null, is
                // dropped.
                if (!(event.getContent() instanceof Integer)) {
                    return;
                }
                Integer unreadCount = (Integer) event.getContent();
                binding.tabLayout.setMsg(2, unreadCount);
                break;
            case 65:
                updateCameraTabTitle();
                break;
            case 66:
                // The gift is requested only while the stored flag says it hasn't been taken yet.
                if (!StorageUtils.isTakeNewUserGift()) {
                    getViewModel().requestNewUserGift(this::showNewUserGift);
                }
                break;
        }
    }

    private void showNewUserGift(boolean success, NewUserGiftEntity entity) {
        // On success the dialog is shown, and its action claims the gift through the view model.
        // On failure the flag is set to true, so event 66 won't request the gift again.
        if (success) {
            new NewUserGiftDialog(this).showGift(entity, this::loadNewUserGift);
        } else {
            StorageUtils.setTakeNewUserGift(true);
        }
    }

    private void loadNewUserGift() {
        getViewModel().receiveNewUserGift();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns push off whenever this activity is destroyed. disablePush does nothing if no user
        // is stored.
        disablePush();
    }

    public final void checkNotificationPermission() {
        // The dialog appears only when notifications are off. It can't be dismissed by back or an
        // outside touch, so one of its two buttons must be pressed.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!enabled) {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= 21) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("推送通知");
            builder.setMessage("还没有开启通知权限，无法收到提醒、活动等推送消息，是否要去开启");
            builder.setCancelable(false);
            builder.setPositiveButton("去开启", ((dialog, which) -> {
                openNotificationSettings();
                dialog.dismiss();
            }));
            builder.setNegativeButton("取消", ((dialog, which) -> dialog.dismiss()));
            AlertDialog mAlertDialog = builder.create();
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.show();
        }
    }
}
