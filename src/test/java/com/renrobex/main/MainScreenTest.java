/*
 * Logs in through AppDriver.logInFromLauncher, then builds and sets up MainActivity from the
 * returned intent with Robolectric. The controller is kept in the static mainController so that
 * closeMain, run after each test, can tear the same activity down. Tests poll with waitUntil for
 * asynchronous effects such as the message badge, stored config, the push alias, database rows and
 * dialogs. They also inspect fragments, advance the main looper's clock and search the shown
 * dialogs.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.shownWithText;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.CustomerGroupDbEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.main.MainActivity;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs main.7, home.1, main.8 and main.9: the main screen that opens after a password login on
 * the stand-in backend, with its tabs, the Home dashboard, the new-user gift and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppDriver.WithStandIn {

    /** Makes an account, logs in with its password and opens the Main screen the app starts. */
    private static MainActivity loginToMain(String phone) throws Exception {
        AppDriver.createAccount(server, phone, "secret7");
        // The controller is stored before the activity is returned, because main7 and the @After
        // method close Main through it.
        mainController = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, "secret7")).setup();
        return mainController.get();
    }

    private static org.robolectric.android.controller.ActivityController<MainActivity> mainController;

    /** Closes the Main screen of the test, as leaving the app does. */
    @org.junit.After
    public void closeMain() {
        AppDriver.close(mainController);
        // main7 calls closeMain itself before the @After run, so the second call passes null to
        // AppDriver.close.
        mainController = null;
    }

    /**
     * Returns the simple names of the fragments whose classes lie under com.renrobex., which
     * leaves library fragments out. The list also serves as the assertion message, so a failure
     * prints what was found.
     */
    private static List<String> tabFragments(FragmentActivity main) {
        List<String> names = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getName().startsWith("com.renrobex.")) names.add(fragment.getClass().getSimpleName());
        }
        return names;
    }

    @Test
    public void main7_tabsBadgeAndStartupSync() throws Exception {
        MainActivity main = loginToMain("13800000071");
        viewWithText(main, "首页");
        viewWithText(main, "拍照取件");
        viewWithText(main, "消息");
        viewWithText(main, "我的");
        assertTrue(tabFragments(main).toString(), tabFragments(main).contains("HomeFragment"));

        // A new account has one unread welcome message: tab 2 shows 1.
        CommonTabLayout tabs = main.findViewById(R.id.ctl_tabs);
        waitUntil("the badge shows 1", () -> hasText(tabs.getTabItem(2), "1"));
        // The config and switches are stored asynchronously after startup, hence the polling
        // before reading the contact.
        waitUntil("config and switches are stored",
                () -> StorageUtils.getAppConfig() != null && StorageUtils.getAppSwitch() != null);
        assertEquals("13000000000", StorageUtils.getAppConfig().getContact().getCustomerServiceMobile());

        // Every tab opens its module's fragment.
        for (String tab : new String[] {"拍照取件", "消息", "我的"}) {
            // Each click adds that tab's fragment. The earlier ones stay in the manager, so
            // afterwards the list holds all four.
            clickItem(shownWithText(tabs, tab));
        }
        List<String> names = tabFragments(main);
        assertTrue(names.toString(), names.containsAll(List.of("HomeFragment", "PickupFragment", "MsgFragment", "MineFragment")));

        // Push: the alias android_<user>_<regId> of type xnh is bound, and removed when Main closes.
        com.umeng.message.PushAgent push = com.umeng.message.PushAgent.getInstance(main);
        // PushAgent's preferences are read from its private prefs field by reflection. The alias
        // expected there combines the phone and the registration id, stored under the key
        // alias_xnh.
        android.content.SharedPreferences pushPrefs = org.robolectric.util.ReflectionHelpers.getField(push, "prefs");
        String alias = "android_13800000071_" + push.getRegistrationId();
        waitUntil("the push alias is bound", () -> alias.equals(pushPrefs.getString("alias_xnh", null)));

        // OSS setup runs 30 s after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(org.robolectric.util.ReflectionHelpers.<Boolean>getField(
                com.pelvaren.common.upload.upload.internal.OssManager.getInstance(), "initialized"));

        closeMain();
        // Idling after the close runs the work posted while Main shuts down, which removes the
        // stored alias.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, pushPrefs.getString("alias_xnh", null));
    }

    @Test
    public void home1_dashboardMenuDraftsAndCustomerSync() throws Exception {
        MainActivity main = loginToMain("13800000072");
        // A new account's balances show as zero; both the 张 and the 元 values are awaited.
        waitUntil("the balances show", () -> hasText(main.getWindow().getDecorView(), "0张"));
        AppDriver.waitForText(main, "0元");
        for (String entry : new String[] {"手动拍照", "草稿定时", "模板管理", "存放位置", "虚拟号记录", "手机号记录",
                "批次记录", "查件", "拍照记录", "拍照统计", "发送统计", "客户管理", "用户回复"}) {
            viewWithText(main, entry);
        }
        Fragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("HomeFragment")) home = fragment;
        }
        // The draft list is reached through HomeFragment's private binding. If no HomeFragment was
        // found, home stays null when it is passed to getField.
        com.renrobex.home.databinding.FragmentHomeBinding homeViews = org.robolectric.util.ReflectionHelpers.getField(home, "binding");
        androidx.recyclerview.widget.RecyclerView drafts = homeViews.rvDraft;
        waitUntil("the draft list loads", () -> drafts.getAdapter() != null);
        assertEquals(0, drafts.getAdapter().getItemCount());
        clickItem(viewWithText(main, "草稿定时"));
        // The activity that the 草稿定时 entry starts is taken from the application's shadow, and only
        // its class name is checked.
        Intent draftList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(draftList);
        assertEquals("com.renrobex.home.view.draft.DraftListActivity", draftList.getComponent().getClassName());

        int uid = StorageUtils.getUserId();
        // The sync stores exactly three default groups for this user id. Two of them are checked
        // by name below.
        waitUntil("the default customer groups are stored", () -> AppDatabase.getInstance()
                .getCustomerGroupDao().queryAllSync(uid).size() == 3);
        List<String> groups = new ArrayList<>();
        for (CustomerGroupDbEntity group : AppDatabase.getInstance().getCustomerGroupDao().queryAllSync(uid)) {
            groups.add(group.getName());
        }
        assertTrue(groups.toString(), groups.contains("通讯录") && groups.contains("黑名单"));
    }

    @Test
    public void main8_newUserGiftIsOfferedAndTaken() throws Exception {
        loginToMain("13800000073");
        waitUntil("the gift dialog shows", () -> shownDialogWith("新人好礼") != null);
        Dialog gift = shownDialogWith("新人好礼");
        // Closing the gift dialog through iv_close is what sets the taken-gift flag; the test
        // waits for that flag before checking the dialog is gone.
        click(gift.findViewById(com.renrobex.main.R.id.iv_close));
        waitUntil("the gift is taken", StorageUtils::isTakeNewUserGift);
        assertFalse(gift.isShowing());
    }

    @Test
    public void main9_updateCheckShowsThePrompt() throws Exception {
        // Raising the server's latest version to code 2, name 1.0.1, makes the startup check find
        // an update. The finally block puts back 1 and 1.0.0 so later tests on the same server see
        // no newer version.
        server.setLatestVersion(2, "1.0.1");
        try {
            loginToMain("13800000074");
            waitUntil("the update prompt shows", () -> shownDialogWith("是否升级到1.0.1版本？") != null);
            assertNotNull(shownDialogWith("升级"));
        } finally {
            server.setLatestVersion(1, "1.0.0");
        }
    }

    /** The shown dialog with a shown view of the given text, or null. */
    private static Dialog shownDialogWith(String text) {
        // The shown-dialogs list can still hold dialogs that have since been dismissed, so
        // isShowing filters those out. The first dialog whose decor view has the text is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

}
