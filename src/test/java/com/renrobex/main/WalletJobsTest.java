/*
 * Drives the app's wallet screens under Robolectric against the test server `server` from the base
 * class, each test logging a fresh phone number into the Mine tab through a MineDriver. Each test
 * goes from the Mine tab's wallet to the recharge screen, then on to payment, the recharge records
 * or the usage bill, and checks the shown texts against what the server holds. setUp pins the
 * default time zone and tearDown closes the driver and restores the zone, so every test sees
 * Shanghai dates and leaves the JVM default as it was.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.textOf;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.main.view.main.MainActivity;
import com.renrobex.mine.R;
import com.renrobex.mine.view.recharge.RechargeMainActivity;
import com.renrobex.mine.view.recharge.RechargePayActivity;
import com.renrobex.mine.view.recharge.RechargeRecordActivity;
import com.renrobex.mine.view.usage.UsageBillActivity;
import com.renrobex.mine.view.usage.UsageBillDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import standin.WalletApi;

/** Jobs mine.10, mine.11 and mine.12: recharge, recharge records and the usage bill. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppDriver.WithStandIn {

    /**
     * Built anew per test from the shared server; it opens the logged-in Mine tab, posts with that
     * session, and is closed in tearDown.
     */
    private MineDriver mine;
    /**
     * The JVM's default zone from before setUp, put back in tearDown so later tests keep their own
     * zone.
     */
    private TimeZone deviceZone;

    /** The device keeps China's time, as the server's days are counted in it. */
    @Before
    public void setUp() {
        deviceZone = TimeZone.getDefault();
        // Set before the driver is built, so the app and this test's own SimpleDateFormat in the
        // records test agree on today's month.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        mine = new MineDriver(server);
    }

    @After
    public void tearDown() {
        mine.close();
        TimeZone.setDefault(deviceZone);
    }

    /** Opens the recharge screen from the wallet of the Mine tab. */
    private static Activity openRecharge(MainActivity main) throws Exception {
        click(main.findViewById(R.id.ll_wallet));
        Activity recharge = next(RechargeMainActivity.class);
        // Waiting for "100" holds the caller until the packages have loaded from the server, so
        // rv_package has rows to tap.
        waitForText(recharge, "100");
        return recharge;
    }

    @Test
    public void unpaidRechargeLeavesTheBalanceAndAPaidOneCreditsPayAndGift() throws Exception {
        String phone = "13710000001";
        MainActivity main = mine.openMineTab(phone, "wallet1");
        Activity recharge = openRecharge(main);
        assertEquals("0.00", textOf(recharge, R.id.tv_balance));
        RecyclerView packages = recharge.findViewById(R.id.rv_package);
        // The second package: the pay screen then shows ¥100.00 to pay and 110 yuan arriving, that
        // is 10 yuan given on top.
        click(packages.getChildAt(1));
        click(recharge.findViewById(R.id.tv_submit));
        Activity pay = next(RechargePayActivity.class);
        assertEquals("¥100.00", textOf(pay, R.id.tv_pay_total));
        assertEquals("实际到账110元", textOf(pay, R.id.tv_all_amount));
        click(pay.findViewById(R.id.ll_pay_alipay));
        click(pay.findViewById(R.id.tv_submit));
        // PayTask.payV2 always answers resultStatus 6002, so the app reports the payment as
        // failed.
        waitForToast("支付失败");
        // Read from the server rather than the screen: the unpaid order has not touched the
        // balance.
        assertEquals("0.00", mine.post("/api/user/info", "").getAsJsonObject("user_info").get("amount").getAsString());

        // The server marks the phone's newest order paid, and pausing and resuming the main screen
        // lets the wallet be read again, now 100 paid plus 10 given = 110.00.
        server.payLatestOrder(phone);
        mine.main.pause().resume();
        waitUntil("the wallet shows the credit", () -> "110.00".equals(textOf(main, R.id.tv_wallet)));
    }

    @Test
    public void recordsListTheMonthsOrdersPaidAndUnpaid() throws Exception {
        String phone = "13710000002";
        MainActivity main = mine.openMineTab(phone, "wallet2");
        // Goods 2 paid through payLatestOrder; the goods 1 order below stays unpaid, so the list
        // has one row of each state.
        mine.post("/api/order/create", "goods_type=1&goods_id=2&pay_type=1");
        server.payLatestOrder(phone);
        mine.post("/api/order/create", "goods_type=1&goods_id=1&pay_type=2");
        Activity recharge = openRecharge(main);
        click(recharge.findViewById(R.id.ll_recharge_order));
        Activity records = next(RechargeRecordActivity.class);
        waitForText(records, "未支付");
        waitForText(records, "购买成功");
        // The totals are those of the paid goods 2 order: ¥100.00 spent and ¥10.00 given.
        assertEquals("支出：¥100.00", textOf(records, R.id.tv_total_pay));
        assertEquals("赠送：¥10.00", textOf(records, R.id.tv_total_gift));

        // The month picker opens on the month shown: confirming it keeps that month and its records.
        String month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date());
        AppDriver.tapText(records, month);
        click(dialogViewWithText("确定"));
        assertEquals(month, textOf(records, R.id.tv_time));
        waitForText(records, "未支付");
        waitForText(records, "购买成功");
    }

    @Test
    public void billSumsTheDaysChargesAndRefundsAndTheDayListsThem() throws Exception {
        String phone = "13710000003";
        MainActivity main = mine.openMineTab(phone, "wallet3");
        // The two kind-12 entries give the 0.8 charged and the kind-13 entry the 0.1 returned, so
        // the day's net use is 0.8 − 0.1 = 0.7.
        WalletApi.chargeFor(server, phone, 12, "0.50");
        WalletApi.chargeFor(server, phone, 12, "0.30");
        WalletApi.chargeFor(server, phone, 13, "0.10");
        Activity recharge = openRecharge(main);
        click(recharge.findViewById(R.id.ll_bill));
        Activity bill = next(UsageBillActivity.class);
        waitForText(bill, "今日共消费0.7元");
        assertEquals("共计：扣费 -0.8 元 扣费返还 +0.1 元", textOf(bill, R.id.tv_total));
        // Two levels up from the text is the day's row, which takes the click that opens that
        // day's detail.
        click((View) AppDriver.viewWithText(bill, "今日共消费0.7元").getParent().getParent());
        Activity detail = next(UsageBillDetailActivity.class);
        waitForText(detail, "虚拟号码短信返还");
        waitForText(detail, "+ 0.10");
        waitForText(detail, "- 0.50");
        waitForText(detail, "- 0.30");
    }
}
