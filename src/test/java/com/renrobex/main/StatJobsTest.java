/*
 * Drives the app's send, photo, pickup and meal statistics screens after a login and checks the
 * figures they show. Each test logs in through RecordDriver against the inherited server, opens a
 * screen by tapping its text or the second tab, and reads the screen's private binding and
 * adapters by reflection. Data arrives asynchronously, so every check first polls with waitUntil
 * until the adapter holds the expected rows, and only then asserts the remaining texts. The
 * figures helper turns a stat list into one comparable string, and closeMain runs after each test.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.tapText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import com.pelvaren.custom.widget.tablayout.CommonTabLayout;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;
import com.renrobex.base.dialog.SelectYearMonthDayDialog;
import com.renrobex.base.request.entity.pickup.PickUpStatEntity;
import com.renrobex.base.request.entity.stat.PhotoStatEntity;
import com.renrobex.base.request.entity.stat.SendStatEntity;
import com.renrobex.home.databinding.ActivityPhotoStatBinding;
import com.renrobex.home.databinding.ActivitySendStatBinding;
import com.renrobex.home.view.stat.PhotoStatActivity;
import com.renrobex.home.view.stat.SendStatActivity;
import com.renrobex.home.view.stat.SendStatDetailActivity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.pickup.databinding.ActivityPickupStatBinding;
import com.renrobex.pickup.databinding.FragmentPickupStatBinding;
import com.renrobex.pickup.view.stat.PickupStatActivity;
import com.renrobex.pickup.view.stat.PickupStatFragment;
import com.renrobex.pickup.view.stat.PickupStatMealActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

/**
 * Jobs home.17, home.18 and pickup.2: send, photo and pickup statistics after a login, of an
 * account that photographed a pickup and sent two batches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StatJobsTest extends AppDriver.WithStandIn {

    /**
     * JUnit runs this after each test method, pass or fail, so the next test starts its own login.
     */
    @After
    public void closeMain() {
        RecordDriver.closeMain();
    }

    /**
     * Each test passes a different phone number, so each works on its own account's records.
     */
    private MainActivity logIn(String phone) throws Exception {
        return RecordDriver.logInWithTwoBatches(server, phone);
    }

    /** name=num of each figure shown. */
    private static String figures(List<?> stats) {
        // Builds "name=num" pairs joined by commas, e.g. two entries give "通知总量=4,虚拟号=1"; an empty
        // list gives "".
        StringBuilder text = new StringBuilder();
        for (Object stat : stats) {
            // Anything that is not a SendStatEntity.StatDTO is cast to PhotoStatEntity.StatDTO, so
            // a list of any other type throws ClassCastException.
            String name = stat instanceof SendStatEntity.StatDTO ? ((SendStatEntity.StatDTO) stat).getName() : ((PhotoStatEntity.StatDTO) stat).getName();
            int num = stat instanceof SendStatEntity.StatDTO ? ((SendStatEntity.StatDTO) stat).getNum() : ((PhotoStatEntity.StatDTO) stat).getNum();
            // The comma is skipped only while the builder is empty; after the first pair it never
            // is again, because each pair adds at least "=" and a number.
            text.append(text.length() == 0 ? "" : ",").append(name).append('=').append(num);
        }
        return text.toString();
    }

    @Test
    public void home17_sendStatisticsByKindUserAndDate() throws Exception {
        MainActivity main = logIn("13900001701");
        tapText(main, "发送统计");
        SendStatActivity screen = next(SendStatActivity.class);
        ActivitySendStatBinding views = ReflectionHelpers.getField(screen, "binding");
        // The four figures are compared in the adapter's order, so a reordering of the screen's
        // rows fails the test just as a wrong count does.
        waitUntil("today's sends show", () -> figures(screen.adapter.getDataList()).equals("通知总量=4,虚拟号=1,手机号=3,隐私号=0"));
        assertEquals("1", views.userCountText.getText().toString());
        // The user count is one because only the logged-in account sent anything; the place count
        // stays zero.
        assertEquals("0", views.placeCountText.getText().toString());

        // The detail screen lists one row per account; the single row's total must match the total
        // figure of four above.
        click(views.detailTypeOneView);
        SendStatDetailActivity detail = next(SendStatDetailActivity.class);
        waitUntil("the account's sends show", () -> detail.statInfoAdapter.getDataList().size() == 1);
        SendStatEntity.StatInfo user = detail.statInfoAdapter.getDataList().get(0);
        assertEquals("13900001701", user.getName());
        assertEquals(4, user.getTotalNum());

        // nothing was sent yesterday
        click(views.filterView);
        // Picking the yesterday entry makes the screen query again, so the test polls again for
        // the all-zero figures.
        RecordDriver.filter(screen.filterPopup, "昨天");
        waitUntil("yesterday's zeros show", () -> figures(screen.adapter.getDataList()).equals("通知总量=0,虚拟号=0,手机号=0,隐私号=0"));
        assertEquals("昨天", views.dateText.getText().toString());
    }

    @Test
    public void home18_photoStatisticsBySource() throws Exception {
        MainActivity main = logIn("13900001801");
        tapText(main, "拍照统计");
        PhotoStatActivity screen = next(PhotoStatActivity.class);
        ActivityPhotoStatBinding views = ReflectionHelpers.getField(screen, "binding");
        // contentEquals compares the CharSequence from getText without turning it into a String
        // first.
        waitUntil("today's photo shows", () -> "1".contentEquals(views.totalText.getText()));
        // Of the six sources only the photographed pickup counts, matching the total of one.
        assertEquals("虚拟号群呼=0,隐号发短信=0,扫描拨号=0,拍照取件=1,手动拍照=0,拍照取餐=0", figures(screen.adapter.getDataList()));
    }

    @Test
    public void pickup2_pickupStatisticsByDateAndExpress() throws Exception {
        MainActivity main = logIn("13900002001");
        // Tab index 1 is the second tab; its content appears after the switch, so the test waits
        // for the row text before clicking it.
        click(((CommonTabLayout) main.findViewById(R.id.ctl_tabs)).getTabItem(1));
        AppDriver.waitForText(main.getWindow().getDecorView(), "取件统计");
        AppDriver.clickItem(AppDriver.viewWithText(main, "取件统计"));
        PickupStatActivity screen = next(PickupStatActivity.class);
        ActivityPickupStatBinding views = ReflectionHelpers.getField(screen, "binding");
        SimpleViewPager2Adapter pages = (SimpleViewPager2Adapter) views.listPager.getAdapter();
        // Page 0 of the pager is the by-date list; page 1 is fetched later, after its tab is
        // tapped.
        PickupStatFragment byDate = (PickupStatFragment) pages.getFragment(0);
        waitUntil("today's pickup shows", () -> byDate.adapter.getDataList().size() == 1);
        assertEquals("1", ((FragmentPickupStatBinding) ReflectionHelpers.getField(byDate, "binding")).tvCount.getText().toString());
        // The row's date is expected as today in the Asia/Shanghai zone, whatever the JVM's
        // default zone is.
        assertEquals(LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).toString(), byDate.adapter.getDataList().get(0).getDate());

        // a range picked without today: yesterday to yesterday
        FragmentPickupStatBinding dateViews = ReflectionHelpers.getField(byDate, "binding");
        click(dateViews.tvCustom);
        // Tapping the custom range opens a SelectYearMonthDayDialog, taken as the latest dialog
        // shown.
        SelectYearMonthDayDialog picker = (SelectYearMonthDayDialog) ShadowDialog.getLatestDialog();
        // Yesterday is computed in the JVM's default zone, unlike the Shanghai date checked above.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The same steps run for the start side and then the end side: clicking a side selects
        // which end the wheels edit, then year, month and day are set.
        for (int side : new int[] {com.renrobex.base.R.id.tv_left, com.renrobex.base.R.id.tv_right}) {
            click(picker.findViewById(side));
            picker.wheelPicker.setSelectedValue(0, "" + yesterday.getYear());
            // Wheel values are plain numbers as strings, so month 3 is "3", not "03".
            picker.wheelPicker.setSelectedValue(1, "" + yesterday.getMonthValue());
            picker.wheelPicker.setSelectedValue(2, "" + yesterday.getDayOfMonth());
            // updateDisplayText writes the wheel values into the selected side before the next
            // side or submit.
            picker.updateDisplayText();
        }
        click(picker.findViewById(com.renrobex.base.R.id.tv_submit));
        // A range that leaves out today holds no pickup, so the list empties and the count reads
        // zero.
        waitUntil("no pickup shows", () -> byDate.adapter.getDataList().isEmpty());
        assertEquals("0", dateViews.tvCount.getText().toString());

        tapText(screen, "按快递公司");
        // The by-express page is fetched from the adapter only after its tab is tapped.
        PickupStatFragment byExpress = (PickupStatFragment) pages.getFragment(1);
        waitUntil("the express company shows", () -> byExpress.adapter.getDataList().size() == 1);
        PickUpStatEntity.StatDTO row = byExpress.adapter.getDataList().get(0);
        assertEquals("中通快递", row.getName());
        // The single express row names the company of the photographed pickup with a count of one.
        assertEquals(1, row.getNum());
    }

    @Test
    public void pickup2_mealStatisticsByDateAndUser() throws Exception {
        // The meal photo is recorded for this account before the login, so the meal statistics
        // already have data when the screen opens.
        RecordDriver.takeawayWithAMealPhoto(server, "13900002002");
        MainActivity main = RecordDriver.logIn("13900002002").get();
        click(((CommonTabLayout) main.findViewById(R.id.ctl_tabs)).getTabItem(1));
        AppDriver.waitForText(main.getWindow().getDecorView(), "取餐统计");
        AppDriver.clickItem(AppDriver.viewWithText(main, "取餐统计"));
        PickupStatMealActivity screen = next(PickupStatMealActivity.class);
        // The meal screen reuses the pickup statistics binding and fragments.
        SimpleViewPager2Adapter pages = (SimpleViewPager2Adapter) ((ActivityPickupStatBinding) ReflectionHelpers.getField(screen, "binding")).listPager.getAdapter();
        PickupStatFragment byDate = (PickupStatFragment) pages.getFragment(0);
        waitUntil("today's meal pickup shows", () -> byDate.adapter.getDataList().size() == 1);

        tapText(screen, "按账号");
        PickupStatFragment byUser = (PickupStatFragment) pages.getFragment(1);
        waitUntil("the account's meal pickups show", () -> byUser.adapter.getDataList().size() == 1);
        assertEquals("13900002002", byUser.adapter.getDataList().get(0).getName());
        // The by-account page shows one row, the logged-in phone, with a count of one.
        assertEquals("1", ((FragmentPickupStatBinding) ReflectionHelpers.getField(byUser, "binding")).tvCount.getText().toString());
    }
}
