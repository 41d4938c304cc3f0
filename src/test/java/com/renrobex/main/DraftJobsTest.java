/*
 * Drives the app's draft, scheduled-send, takeaway-box and re-send screens under Robolectric
 * against a local test server, and checks both what the screens show and what the server reports.
 * Each test makes a fresh account and logs it in twice: once over the HTTP API, which gives the
 * token that post reuses, and once from the launcher, which builds the MainActivity controller.
 * closeMain tears that controller down after the test. Data is seeded through API calls, and
 * screens are reached by tapping views and taking the next started activity. Results are read from
 * RecyclerView row counts, view text and server counters such as sentToday, with waitUntil polls
 * and fixed 900 ms pauses between steps.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickableParent;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.hasViewWithText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.HomeJobsDriver.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrobex.base.AppHelper;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.home.databinding.ActivityNotifyDraftBinding;
import com.renrobex.home.databinding.FragmentHomeBinding;
import com.renrobex.home.dialog.ChargeCountDialog;
import com.renrobex.home.view.draft.DraftListActivity;
import com.renrobex.home.view.draft.DraftTimingFragment;
import com.renrobex.home.view.draft.NotifyDraftActivity;
import com.renrobex.home.view.send.ReNotifyActivity;
import com.renrobex.home.view.virtualcall.VirtualCallActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Jobs home.8 to home.12 and home.1's draft list: drafts and scheduled sends saved by the account,
 * edited, re-saved, sent (by the user, or by the stand-in once a scheduled time comes), deleted,
 * the takeaway boxes listed and opened, a box collected, saved, left and sent, and records re-sent, each from the
 * launcher after a login on the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DraftJobsTest extends AppDriver.WithStandIn {

    /**
     * Set by logIn and handed to AppDriver.leaveApp after each test. Tests pause and resume it
     * around server changes before waiting for Home's lists to show those changes.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * The login token from passwordLogin, set in logIn; post sends it with every request, so post
     * relies on logIn having run first.
     */
    private String token;

    /**
     * Runs after every test and passes along whatever controller logIn last built.
     */
    @After
    public void closeMain() {
        AppDriver.leaveApp(mainController);
    }

    /** Posts a form to the stand-in with the test's login token; returns the data. */
    private JsonObject post(String path, String form) throws Exception {
        // Callers must URL-encode any non-ASCII or JSON values in form themselves; digits and
        // plain keys go through as they are.
        return AppDriver.post(server, path, form, token);
    }

    /**
     * Role 1, the courier role, is the default for most tests.
     */
    private MainActivity logIn(String phone) throws Exception {
        return logIn(phone, 1);
    }

    /**
     * Makes an account of the role (1 courier, 2 takeaway), logs in from the launcher; returns Main.
     * Its new-user gift is taken, so that the gift dialog cannot come up over the dialogs a test reads.
     */
    private MainActivity logIn(String phone, int role) throws Exception {
        // The role switch and the gift claim go over the API before MainActivity is built, so the
        // app's first screens load with both already in effect.
        AppDriver.createAccount(server, phone, "draft9");
        // user_type=1 is sent whatever the role; the role is changed afterwards by switchRole.
        token = post("/api/auth/passwordLogin", "username=" + phone + "&password=draft9&user_type=1")
                .get("token").getAsString();
        post("/api/user/switchRole", "role=" + role);
        post("/api/picture/takeNewUserGift", "");
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views can be found and tapped.
        mainController = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, "draft9")).setup().visible();
        return mainController.get();
    }

    /** The id of the account's courier template of the name. */
    private String templateId(String name) throws Exception {
        // Only the first page of at most 20 templates is read, and names must match exactly; a
        // template outside that page throws AssertionError just as a missing one does.
        for (com.google.gson.JsonElement item : post("/api/temp/list", "role=1&page_num=1&page_size=20").getAsJsonArray("list")) {
            if (item.getAsJsonObject().get("name").getAsString().equals(name)) {
                return item.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no template " + name);
    }

    /**
     * Saves an SMS send of the numbers as the send screen does (home.5): a draft when scheduledAt
     * (seconds) is 0, else a scheduled send.
     */
    private void saveSend(long scheduledAt, String... numbers) throws Exception {
        // One JSON object per number, each with phone_type 1, so two numbers give a two-element
        // array.
        JsonArray list = new JsonArray();
        for (String number : numbers) {
            JsonObject item = new JsonObject();
            item.addProperty("phone_no", number);
            item.addProperty("phone_type", 1);
            list.add(item);
        }
        // A draft sends pre_send_type=1 with no scheduled_time; a scheduled send sends
        // pre_send_type=2 plus scheduled_time. For example, scheduledAt = now + 3600 gives
        // pre_send_type=2&scheduled_time=<now + 3600>. The array is URL-encoded because its
        // braces, quotes and commas cannot go raw in a form.
        post("/api/preSend/save", "role=1&normal_send_type=2&sms_temp_id=" + templateId("取件通知")
                + "&pre_send_type=" + (scheduledAt == 0 ? 1 : 2) + (scheduledAt == 0 ? "" : "&scheduled_time=" + scheduledAt)
                + "&send_list=" + URLEncoder.encode(list.toString(), "UTF-8"));
    }

    /**
     * Matches the fragment by simple class name, reads its private binding field by reflection,
     * and throws if no such fragment is in Main's fragment manager.
     */
    private static FragmentHomeBinding home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("HomeFragment")) {
                return ReflectionHelpers.getField(fragment, "binding");
            }
        }
        throw new AssertionError("no Home tab");
    }

    /** Home → 草稿定时. */
    private static DraftListActivity openDraftList(MainActivity main) throws Exception {
        // The tap goes to the clickable view that holds the label, as found by clickableParent,
        // rather than to the label itself.
        click(clickableParent(viewWithText(main, "草稿定时")));
        return next(DraftListActivity.class);
    }

    /** The tab's list of the draft screen: 0 drafts, 1 scheduled sends. */
    private static RecyclerView tabList(DraftListActivity drafts, int tab) {
        for (Fragment fragment : drafts.getSupportFragmentManager().getFragments()) {
            // The enum ordinal is one more than the tab index: tab 0 needs ordinal 1 and tab 1
            // needs ordinal 2.
            if (fragment instanceof DraftTimingFragment
                    && ((DraftTimingFragment) fragment).draftType.ordinal() == tab + 1) {
                return ReflectionHelpers.<com.renrobex.home.databinding.FragmentDraftTimingBinding>getField(fragment, "binding").recyclerView;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Returns -1 while no adapter is attached, so a wait for 0 rows cannot pass before the list is
     * bound.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps the view of the id in the list's first row, once the row shows. */
    private static void tapInFirstRow(RecyclerView list, int id) throws Exception {
        // Waits for a laid-out child, because the adapter can report rows before any row view is
        // attached.
        waitUntil("the row shows", () -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(id));
    }

    private static ActivityNotifyDraftBinding views(NotifyDraftActivity screen) {
        return ReflectionHelpers.getField(screen, "binding");
    }

    /** On a send screen: 短信模板 → the template list → the named template. */
    private static void chooseSmsTemplate(Activity screen, String name) throws Exception {
        Thread.sleep(900);
        HomeJobsDriver.chooseSmsTemplate(screen, name);
    }

    /** Taps 发送 (the view given) and waits for the charge dialog. */
    private static void tapSend(View send) throws Exception {
        Thread.sleep(900);
        click(send);
        // Passes only once the latest dialog is a ChargeCountDialog that is showing, so an older
        // dialog that has since closed does not count.
        waitUntil("the charge dialog shows", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof ChargeCountDialog && dialog.isShowing();
        });
    }

    private int sentToday() throws Exception {
        // Today's send_num counts messages, one per number, so a sent draft with two numbers adds
        // 2.
        return post("/api/stat/sendIndex", "").getAsJsonObject("today").get("send_num").getAsInt();
    }

    @Test
    public void home8_tabsCountAndListTheSavedSendsAndPlusStartsACollection() throws Exception {
        // One draft with one number and one scheduled send, an hour ahead, with two numbers. Each
        // tab counts saved sends rather than numbers, so both tabs read (1), while the draft row's
        // total reads 1 条 for its single number.
        MainActivity main = logIn("13900000801");
        saveSend(0, "13800000081");
        saveSend(System.currentTimeMillis() / 1000 + 3600, "13800000082", "13800000083");
        DraftListActivity drafts = openDraftList(main);
        waitUntil("the tabs count", () -> hasViewWithText(drafts, "草稿 (1)") && hasViewWithText(drafts, "定时 (1)"));
        RecyclerView draftTab = tabList(drafts, 0);
        waitUntil("the draft is listed", () -> rows(draftTab) == 1);
        waitUntil("the row shows", () -> draftTab.getChildCount() == 1);
        assertEquals("1 条", ((TextView) draftTab.getChildAt(0).findViewById(com.renrobex.home.R.id.tv_total)).getText().toString());
        assertTrue(((TextView) draftTab.getChildAt(0).findViewById(com.renrobex.home.R.id.tv_content)).getText().toString()
                .contains("您好，您的包裹已到驿站"));
        RecyclerView scheduledTab = tabList(drafts, 1);
        waitUntil("the scheduled send is listed", () -> rows(scheduledTab) == 1);

        // The plus button opens a dialog, and that dialog's iv_virtual_call starts
        // VirtualCallActivity.
        Thread.sleep(900);
        click(ReflectionHelpers.<com.renrobex.home.databinding.ActivityDraftListBinding>getField(drafts, "binding").addDragView);
        click(ShadowDialog.getLatestDialog().findViewById(com.renrobex.home.R.id.iv_virtual_call));
        next(VirtualCallActivity.class);
    }

    @Test
    public void home8_deletingADraftRemovesItFromBothListsAndCounts() throws Exception {
        MainActivity main = logIn("13900000802");
        saveSend(0, "13800000084");
        saveSend(0, "13800000085");
        // Pause and resume come after the two saves, so Home reads the server again before the
        // wait for both rows.
        mainController.pause().resume();
        RecyclerView homeDrafts = home(main).rvDraft;
        waitUntil("Home lists the drafts", () -> rows(homeDrafts) == 2);
        // Main stays paused while the draft list is open; the later resume is what the test waits
        // on for Home's list to drop the deleted draft.
        mainController.pause();
        DraftListActivity drafts = openDraftList(main);
        waitUntil("the tab counts both", () -> hasViewWithText(drafts, "草稿 (2)"));
        RecyclerView draftTab = tabList(drafts, 0);
        waitUntil("both are listed", () -> rows(draftTab) == 2);
        tapInFirstRow(draftTab, com.renrobex.home.R.id.iv_delete);
        click(dialogViewWithText("确认"));
        waitUntil("the draft leaves the list", () -> rows(draftTab) == 1);
        waitUntil("the count drops", () -> hasViewWithText(drafts, "草稿 (1)"));
        mainController.resume();
        waitUntil("Home's list drops it too", () -> rows(homeDrafts) == 1);
        // The server's own draft count confirms that the deletion reached it, not just the lists.
        assertEquals(1, post("/api/preSend/count", "").get("draft_num").getAsInt());
    }

    @Test
    public void home1_homeDraftListEditsAndDeletesTheAccountsDrafts() throws Exception {
        MainActivity main = logIn("13900000101");
        saveSend(0, "13800000011");
        mainController.pause().resume();
        RecyclerView homeDrafts = home(main).rvDraft;
        waitUntil("Home lists the draft", () -> rows(homeDrafts) == 1);
        tapInFirstRow(homeDrafts, com.renrobex.home.R.id.tv_edit);
        // Tapping edit in Home's row opens the same editor the draft list uses.
        NotifyDraftActivity edit = next(NotifyDraftActivity.class);
        assertEquals("共1条记录", views(edit).totalCountText.getText().toString());
        // 删除 → 全选 checks every number, and the bar's button deletes them.
        click(views(edit).selectModeToggle);
        click(views(edit).selectBar.selectAllText);
        assertEquals("已选(1)", views(edit).selectBar.selectAllText.getText().toString());
        click(views(edit).selectBar.deleteButton);
        assertEquals("共0条记录", views(edit).totalCountText.getText().toString());
        // The editor is finished without saving, so the draft and its number stay on the server
        // and Home's row is still there.
        edit.finish();

        // Deleting from Home with 确认 removes the draft on the server, which takes the server's
        // draft count to 0.
        tapInFirstRow(homeDrafts, com.renrobex.home.R.id.iv_delete);
        click(dialogViewWithText("确认"));
        waitUntil("Home's list is empty", () -> rows(homeDrafts) == 0);
        assertEquals(0, post("/api/preSend/count", "").get("draft_num").getAsInt());
    }

    @Test
    public void home9_draftIsEditedResavedThenSentOnceTheWalletPays() throws Exception {
        String phone = "13900000901";
        MainActivity main = logIn(phone);
        saveSend(0, "13800000091", "13800000092");
        mainController.pause();
        DraftListActivity drafts = openDraftList(main);
        RecyclerView draftTab = tabList(drafts, 0);
        waitUntil("the draft is listed", () -> rows(draftTab) == 1);
        tapInFirstRow(draftTab, com.renrobex.home.R.id.tv_edit);
        AppDriver.waitForStart();
        // The start intent is kept before next takes the activity, so returnResult can later hand
        // the editor's result back to the draft list.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        NotifyDraftActivity edit = next(NotifyDraftActivity.class);
        assertEquals("共2条记录", views(edit).totalCountText.getText().toString());
        // The editor opens with both numbers; changing the template and saving should change the
        // row's content text.
        chooseSmsTemplate(edit, "催取通知");
        Thread.sleep(900);
        click(viewWithText(edit, "保存"));
        waitUntil("the draft is saved again", edit::isFinishing);
        returnResult(drafts, edit, started);
        waitUntil("the list shows the new template", () -> draftTab.getChildCount() == 1
                && ((TextView) draftTab.getChildAt(0).findViewById(com.renrobex.home.R.id.tv_content)).getText().toString().contains("还未取走"));

        tapInFirstRow(draftTab, com.renrobex.home.R.id.tv_send);
        NotifyDraftActivity send = next(NotifyDraftActivity.class);
        assertEquals("催取通知", ((TextView) send.findViewById(com.renrobex.home.R.id.tv_template_sms)).getText().toString());
        // With an empty wallet the charge dialog shows (0元), and confirming ends with the 账户余额不足
        // toast and the screen still open.
        tapSend(viewWithText(send, "发送"));
        assertEquals("(0元)", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.renrobex.home.R.id.tv_balance)).getText().toString());
        click(dialogViewWithText("确认发送"));
        waitForToast("账户余额不足");
        // Once the wallet is credited, the same screen sends. Two numbers make sentToday 2 and
        // take the draft count to 0, and Home's tvSendNum shows 2 after Main resumes.
        server.creditWallet(phone, "1");
        tapSend(viewWithText(send, "发送"));
        click(dialogViewWithText("确认发送"));
        waitUntil("the draft is sent", send::isFinishing);
        assertEquals(2, sentToday());
        assertEquals(0, post("/api/preSend/count", "").get("draft_num").getAsInt());
        mainController.resume();
        waitUntil("Home counts the send", () -> "2".contentEquals(home(main).tvSendNum.getText()));
    }

    @Test
    public void home9_scheduledSendIsRescheduledAndSentWhenItsTimeComes() throws Exception {
        String phone = "13900000902";
        MainActivity main = logIn(phone);
        // The wallet is credited first, so the due send below is not stopped by the balance.
        server.creditWallet(phone, "1");
        saveSend(System.currentTimeMillis() / 1000 + 3600, "13800000093");
        mainController.pause();
        DraftListActivity drafts = openDraftList(main);
        // a swipe to the scheduled tab
        ReflectionHelpers.<com.renrobex.home.databinding.ActivityDraftListBinding>getField(drafts, "binding").viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView scheduledTab = tabList(drafts, 1);
        waitUntil("the scheduled send is listed", () -> scheduledTab.getChildCount() == 1);
        // a scheduled row offers only 发送, which opens the editor
        assertEquals(View.GONE, scheduledTab.getChildAt(0).findViewById(com.renrobex.home.R.id.tv_edit).getVisibility());
        tapInFirstRow(scheduledTab, com.renrobex.home.R.id.tv_send);
        NotifyDraftActivity edit = next(NotifyDraftActivity.class);
        assertEquals("定时详情", ReflectionHelpers.<com.renrobex.home.databinding.ActivityNotifyDraftBinding>getField(edit, "binding")
                .toolbar.titleView.getText().toString());
        // Saving without changes still finishes the editor; afterwards the server holds one
        // scheduled send and has sent nothing.
        Thread.sleep(900);
        click(viewWithText(edit, "保存"));
        waitUntil("the scheduled send is saved again", edit::isFinishing);
        assertEquals(1, post("/api/preSend/count", "").get("scheduled_num").getAsInt());
        assertEquals(0, sentToday());

        // A second scheduled send, due in 3 s, is what the server is expected to send by itself.
        saveSend(System.currentTimeMillis() / 1000 + 3, "13800000094");
        // Polls every 200 ms for up to 8 s, which leaves slack past the 3 s schedule, and stops as
        // soon as anything is sent.
        long due = System.currentTimeMillis() + 8000;
        while (sentToday() == 0 && System.currentTimeMillis() < due) {
            Thread.sleep(200);
        }
        // One message is sent, and the scheduled count is 1 again: the due send has left the list
        // and the hour-ahead send remains.
        assertEquals(1, sentToday());
        assertEquals(1, post("/api/preSend/count", "").get("scheduled_num").getAsInt());
    }

    @Test
    public void home12_recordsAreResentAndAnEmptyWalletLeadsToRecharge() throws Exception {
        String phone = "13900001201";
        MainActivity main = logIn(phone);
        // The asserted balances agree with one message costing 0.15: 0.15 minus one batch send
        // leaves the (0元) the dialog shows later, and 1 more minus one resend leaves 0.85.
        server.creditWallet(phone, "0.15");
        JsonArray list = JsonParser.parseString("[{\"phone_no\":\"13800000121\",\"phone_type\":1,\"pickup_code\":\"A-1\"}]").getAsJsonArray();
        post("/api/send/batchSend", "role=1&normal_send_type=2&sms_temp_id=" + templateId("取件通知")
                + "&send_list=" + URLEncoder.encode(list.toString(), "UTF-8"));
        assertEquals(1, sentToday());

        // the records screens hand the selected records to the route
        SendRecordEntity record = AppHelper.getGson().fromJson(
                "{\"phone_no\":\"13800000121\",\"phone_type\":\"NORMAL\",\"pickup_code\":\"A-1\"}", SendRecordEntity.class);
        ArrayList<SendRecordEntity> records = new ArrayList<>();
        records.add(record);
        Intent intent = new Intent(main, ReNotifyActivity.class).putExtra("INTENT_KEY_SEND_DATA_LIST", records);
        // The re-send screen is built directly from an intent rather than reached through the
        // records screens.
        ReNotifyActivity resend = Robolectric.buildActivity(ReNotifyActivity.class, intent).setup().visible().get();
        assertEquals("共1条记录", ((TextView) resend.findViewById(com.renrobex.home.R.id.tv_total)).getText().toString());
        chooseSmsTemplate(resend, "催取通知");
        View send = resend.findViewById(com.renrobex.home.R.id.tv_submit);
        tapSend(send);
        assertEquals("(0元)", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.renrobex.home.R.id.tv_balance)).getText().toString());
        click(dialogViewWithText("确认发送"));
        waitForToast("账户余额不足");
        // A second tap on send opens the same dialog, whose 充值 button starts the recharge screen;
        // the test only checks that this screen is the next one started.
        tapSend(send);
        click(dialogViewWithText("充值"));
        AppDriver.waitForStart();
        AppDriver.nextIntent(com.renrobex.mine.view.recharge.RechargeMainActivity.class);

        server.creditWallet(phone, "1");
        tapSend(send);
        click(dialogViewWithText("确认发送"));
        // The screen finishing marks a successful send. That gives two messages today, the batch
        // send plus this resend, and leaves a balance of 0.85.
        waitUntil("the app returns to Main", resend::isFinishing);
        assertEquals(2, sentToday());
        assertEquals("0.85", post("/api/user/info", "").getAsJsonObject("user_info").get("amount").getAsString());
    }

    @Test
    public void home11_boxCollectedAndSavedKeepsItsTemplateOnceLeftThenIsSentAndEmptied() throws Exception {
        String phone = "13900001101";
        MainActivity main = logIn(phone, 2);
        // The box name is URL-encoded because it is not ASCII.
        post("/api/place/add", "role=2&name=" + URLEncoder.encode("南门柜A", "UTF-8") + "&contact=" + phone + "&address=a");
        // Only one box exists, so index 0 is the one just added.
        String boxId = post("/api/place/list", "role=2").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        waitUntil("the takeaway menu shows", () -> AppDriver.hasText(main.getWindow().getDecorView(), "外卖箱子"));
        click(clickableParent(viewWithText(main, "外卖箱子")));
        com.renrobex.home.view.box.WmBoxActivity boxes = next(com.renrobex.home.view.box.WmBoxActivity.class);
        waitUntil("the box is listed", () -> AppDriver.hasText(boxes.getWindow().getDecorView(), "南门柜A"));
        // the empty box opens the collection screen
        click(clickableParent(viewWithText(boxes, "南门柜A")));
        AppDriver.waitForStart();
        Intent collecting = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        VirtualCallActivity collection = next(VirtualCallActivity.class);
        com.renrobex.home.databinding.ActivityVirtualCallBinding collectionViews = ReflectionHelpers.getField(collection, "binding");
        // Each number is typed and submitted in turn, with a pause before each one, so the adapter
        // should end with two rows.
        for (String number : new String[]{"13712340001", "13712340002"}) {
            Thread.sleep(900);
            AppDriver.type(collectionViews.etMobile, number);
            click(collectionViews.tvSubmit);
        }
        waitUntil("the numbers are listed", () -> collection.adapter.getItemCount() == 2);
        click(collectionViews.tvSend);
        AppDriver.waitForStart();
        // Kept, like collecting, so that returnResult can pair each finished screen with the
        // intent that started it.
        Intent notifying = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        com.renrobex.home.view.box.NotifyBoxActivity box = next(com.renrobex.home.view.box.NotifyBoxActivity.class);
        waitUntil("the box's list loads", () -> "共2条记录".contentEquals(((TextView) box.findViewById(com.renrobex.home.R.id.tv_total)).getText()));
        chooseSmsTemplate(box, "外卖送达");
        Thread.sleep(900);
        click(ReflectionHelpers.<com.renrobex.home.databinding.ActivityNotifyBoxBinding>getField(box, "binding").tvSave);
        waitUntil("the box is saved", () -> {
            // the screen closes 100 ms after the save
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return box.isFinishing();
        });
        // After the box screen's result comes back, the collection screen must still list both
        // numbers.
        returnResult(collection, box, notifying);
        waitUntil("the box's numbers reload", () -> collection.adapter.getItemCount() == 2);
        // leaving the collection screen saves the box's numbers once more
        Thread.sleep(900);
        click(collectionViews.appbar.backView);
        // Idling the main looper inside the poll lets the delayed close run, just as for the box
        // screen above.
        waitUntil("the collection screen closes", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return collection.isFinishing();
        });
        returnResult(boxes, collection, collecting);

        // The credit comes before the send, and the boxes list must show 2条 for the saved numbers
        // before the box is opened again.
        server.creditWallet(phone, "1");
        waitUntil("the box counts its numbers", () -> AppDriver.hasText(boxes.getWindow().getDecorView(), "2条"));
        click(clickableParent(viewWithText(boxes, "南门柜A")));
        com.renrobex.home.view.box.NotifyBoxActivity again = next(com.renrobex.home.view.box.NotifyBoxActivity.class);
        waitUntil("the box's list loads", () -> "共2条记录".contentEquals(((TextView) again.findViewById(com.renrobex.home.R.id.tv_total)).getText()));
        // the box keeps the template it was saved with
        waitUntil("the template shows", () -> "外卖送达".contentEquals(((TextView) again.findViewById(com.renrobex.home.R.id.tv_template_sms)).getText()));
        tapSend(ReflectionHelpers.<com.renrobex.home.databinding.ActivityNotifyBoxBinding>getField(again, "binding").tvSend);
        click(dialogViewWithText("确认发送"));
        waitUntil("the box is sent", again::isFinishing);
        assertEquals(2, sentToday());
        // Sending the box's two numbers gives sentToday 2 and leaves the box's total_num at 0 on
        // the server.
        assertEquals(0, post("/api/box/detail", "box_id=" + boxId).get("total_num").getAsInt());
    }

    @Test
    public void home10_takeawayMenuListsTheBoxesAndPlusCreatesAPosition() throws Exception {
        MainActivity main = logIn("13900001001", 2);
        // two takeaway positions made on another device, the first holding a saved number
        for (String name : new String[]{"1号箱", "2号箱"}) {
            post("/api/place/add", "role=2&name=" + URLEncoder.encode(name, "UTF-8") + "&contact=13900001001&address=a");
        }
        // Index 1 is taken as 1号箱; the later check for a single 1条 and the screen each box opens
        // rely on the list putting the later-added box first.
        String first = post("/api/place/list", "role=2").getAsJsonArray("list").get(1).getAsJsonObject().get("id").getAsString();
        // The number is saved to 1号箱 only, so it is the box whose row shows 1条.
        post("/api/box/save", "box_id=" + first + "&send_list=" + URLEncoder.encode("[{\"phone_no\":\"13800001001\",\"phone_type\":1}]", "UTF-8"));
        waitUntil("the takeaway menu shows", () -> AppDriver.hasText(main.getWindow().getDecorView(), "外卖箱子"));
        click(clickableParent(viewWithText(main, "外卖箱子")));
        com.renrobex.home.view.box.WmBoxActivity boxes = next(com.renrobex.home.view.box.WmBoxActivity.class);
        com.renrobex.home.databinding.ActivityWmBoxBinding views = ReflectionHelpers.getField(boxes, "binding");
        waitUntil("the boxes are listed", () -> AppDriver.hasText(boxes.getWindow().getDecorView(), "1号箱") && AppDriver.hasText(boxes.getWindow().getDecorView(), "2号箱") && AppDriver.hasText(boxes.getWindow().getDecorView(), "1条"));
        // The box holding a number opens NotifyBoxActivity, and the empty 2号箱, tapped on the same
        // boxes screen, opens the collection screen.
        click(clickableParent(viewWithText(boxes, "1号箱")));
        next(com.renrobex.home.view.box.NotifyBoxActivity.class);
        click(clickableParent(viewWithText(boxes, "2号箱")));
        next(VirtualCallActivity.class);
        Thread.sleep(900);
        // The plus button on the boxes screen starts PositionCreateEditActivity.
        click(views.btnAdd);
        next(com.renrobex.home.view.position.PositionCreateEditActivity.class);
    }
}
