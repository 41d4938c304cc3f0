/*
 * Starts the app as the home screen would, by resolving the single launcher activity from the
 * manifest, and checks the privacy consent dialog it shows. Accepting stores the consent, finishes
 * the launcher and starts Login. A second launch then goes straight to Login with no dialog.
 * Declining finishes the launcher, leaves consent unset and starts nothing.
 */
package com.renrobex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.dialog.PrivacyDialog;
import com.renrobex.main.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job main.1: the launcher activity of the manifest asks for consent once, then opens Login. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Finds the launcher by querying the package manager with a MAIN/LAUNCHER intent for this
     * package, so the class comes from the manifest. The test asserts exactly one match before
     * building and setting up that activity.
     */
    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, main).setup().get();
    }

    private PrivacyDialog shownPrivacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the most recent dialog is a PrivacyDialog that is still showing, so
        // a dismissed dialog or any other dialog counts as none.
        return dialog instanceof PrivacyDialog && dialog.isShowing() ? (PrivacyDialog) dialog : null;
    }

    @Test
    public void consentOpensLoginAndIsNotAskedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch();
        PrivacyDialog dialog = shownPrivacyDialog();
        assertTrue("privacy dialog shows on the first start", dialog != null);

        dialog.submitView.performClick();
        assertTrue(StorageUtils.isUserAcceptProtocol());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(login.isFinishing());

        // Clearing Robolectric's record of dialogs keeps the first launch's dialog from being
        // returned as the latest one on the second launch.
        ShadowDialog.reset();
        Activity second = launch();
        assertNull("no dialog on the second start", shownPrivacyDialog());
        assertTrue(second.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningClosesEveryActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch();
        shownPrivacyDialog().cancelView.performClick();
        assertTrue(splash.isFinishing());
        assertFalse(StorageUtils.isUserAcceptProtocol());
        // A null next started activity shows that declining opened no other screen, Login
        // included.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
