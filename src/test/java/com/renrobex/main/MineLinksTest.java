/*
 * Checks that the Mine tab drops its tutorial entry once the server's config no longer holds that
 * URL. The tab is first opened through MineDriver to show the entry, the URL is removed on the
 * server and Main is closed, then the app is restarted from its launcher while still logged in.
 * That start leads to Main, which reloads the config before the tab is checked again.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.hasViewWithText;
import static com.renrobex.main.AppDriver.nextIntent;
import static com.renrobex.main.AppDriver.waitForStart;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.main.view.main.MainActivity;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job mine.24: an info link of the Mine tab shows only while the config has its URL. */
@RunWith(RobolectricTestRunner.class)
public class MineLinksTest extends AppDriver.WithStandIn {

    /**
     * The rule releases whichever Main is held in mine.main after the test, including the one this
     * test builds itself.
     */
    @Rule
    public final MineDriver mine = new MineDriver(server);

    @Test
    public void theTutorialIsHiddenOnceTheConfigLacksItsUrl() throws Exception {
        MainActivity main = mine.openMineTab("13730000024", "link24");
        assertTrue(hasViewWithText(main, "使用教程"));

        server.removeConfigUrl("tutorial");
        mine.close();
        // the next start from the launcher, still logged in, opens Main, which reloads the config
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the package's launch intent, so the launcher activity is never
        // named in the test.
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        waitForStart();
        mine.main = Robolectric.buildActivity(MainActivity.class, nextIntent(MainActivity.class)).setup().visible();
        // Waits until the reloaded config leaves getUrlC empty before the tab is opened.
        waitUntil("the config is reloaded", () -> TextUtils.isEmpty(ConfigUtils.getUrlC()));
        click(((CommonTabLayout) mine.main.get().findViewById(R.id.ctl_tabs)).getTabItem(3));
        // Waiting for another entry first means the absence check below runs on a filled tab, not
        // an empty one.
        waitForText(mine.main.get(), "邀请好友");
        assertFalse(hasViewWithText(mine.main.get(), "使用教程"));
    }
}
