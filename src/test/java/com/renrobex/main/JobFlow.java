package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.renrobex.main.view.main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

/**
 * The steps the customer and welfare job tests share: a logged-in Main, screens opened from it,
 * results handed back to the screen that asked for them, and waiting for texts.
 */
final class JobFlow extends ExternalResource {

    /** Activities a test opened, destroyed after it so their bus subscriptions end with them. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Makes an account, logs in with its password from the launcher and opens Main. */
    MainActivity loginToMain(ApiServer server, String phone) throws Exception {
        AppDriver.createAccount(server, phone, "secret7");
        return open(MainActivity.class, AppDriver.logInFromLauncher(phone, "secret7"));
    }

    /** Waits until the app starts an activity of the class and opens it. */
    <T extends Activity> T open(Class<T> expected) throws Exception {
        AppDriver.waitForStart();
        return open(expected, AppDriver.nextIntent(expected));
    }

    private <T extends Activity> T open(Class<T> expected, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    /** Hands the result of a finished screen to the one that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue("the screen closed", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void after() {
        closeAll();
    }

    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** Taps the button with the text in the dialog shown last. */
    static void tapInDialog(String text) {
        click(AppDriver.dialogViewWithText(text));
    }

    static void waitForDialog(String text) throws InterruptedException {
        waitUntil("a dialog shows \"" + text + "\"", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
        });
    }

}
