package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.tapText;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.RecordDriver.phones;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.home.databinding.ActivitySendRecordMobileBinding;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.send.SendRecordBatchEntity;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.databinding.ActivitySendRecordBatchBinding;
import com.renrobex.home.databinding.ActivitySendRecordSearchMobileBinding;
import com.renrobex.home.databinding.ActivitySendRecordSearchVirtualBinding;
import com.renrobex.home.databinding.ActivitySendRecordQueryBinding;
import com.renrobex.home.databinding.ActivitySendRecordVirtualBinding;
import com.renrobex.home.view.send.SearchMobileActivity;
import com.renrobex.home.view.send.SearchVirtualActivity;
import com.renrobex.home.view.send.SendRecordBatchActivity;
import com.renrobex.home.view.send.SendRecordQueryActivity;
import com.renrobex.home.view.send.SendRecordVirtualActivity;
import com.renrobex.home.view.send.SendRecordVirtualFragment;
import com.renrobex.home.databinding.FragmentSendRecordMobileBinding;
import com.renrobex.home.view.send.ReNotifyActivity;
import com.renrobex.home.view.send.SendRecordMobileActivity;
import com.renrobex.home.view.send.SendRecordMobileFragment;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs home.13-home.16: the virtual-number and phone-number send records, the batches and the
 * parcel look-up, from Home's menu after a login, of an account that sent two batches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RecordJobsTest extends AppDriver.WithStandIn {

    @After
    public void closeMain() {
        // Besides destroying Main, this nulls AppDatabase.instance; otherwise the next test's
        // Application would reuse this test's database.
        RecordDriver.closeMain();
    }

    private MainActivity logIn(String phone) throws Exception {
        return RecordDriver.logInWithTwoBatches(server, phone);
    }

    private static <T extends Fragment> T page(RecyclerView.Adapter<?> pager, int position) {
        // The cast to T is unchecked, so asking for the wrong fragment type fails at the caller's
        // assignment. A pager adapter that is not a SimpleViewPager2Adapter fails here instead.
        return (T) ((SimpleViewPager2Adapter) pager).getFragment(position);
    }

    /** Waits until the page's first load has answered; returns its records. */
    private static java.util.List<SendRecordEntity> loaded(SendRecordMobileFragment page) throws InterruptedException {
        // The view model is null until the fragment is created, and the records stay null until
        // the first answer. An empty list therefore still counts as loaded, which lets callers
        // assert a size of 0.
        waitUntil("the page loads", () -> page.getViewModel() != null && page.getViewModel().getRecords().getValue() != null);
        return page.getViewModel().getRecords().getValue();
    }

    @Test
    public void home14_phoneRecordsByStatusCallAndResend() throws Exception {
        MainActivity main = logIn("13900001401");
        tapText(main, "手机号记录");
        SendRecordMobileActivity screen = next(SendRecordMobileActivity.class);
        ActivitySendRecordMobileBinding views = ReflectionHelpers.getField(screen, "binding");
        SendRecordMobileFragment all = page(views.viewPager.getAdapter(), 0);
        // Records come newest first: 13800004444 from batch 2, then 13800002222 and 13800001111
        // from batch 1. 13800003333-123 was sent as phone_type 2 (virtual), so it is not among the
        // phone records.
        waitUntil("the phone records show", () -> phones(all.adapter.getDataList()).equals("13800004444,13800002222,13800001111"));

        // each status tab shows its status only: all were sent, none failed
        tapText(screen, "发送失败");
        // Position 3 is the page behind the 发送失败 tab.
        assertEquals(0, loaded(page(views.viewPager.getAdapter(), 3)).size());
        // a custom range (yesterday to today) holds them, on the next tab too
        click(views.toolbar.ivRightExtra);
        RecordDriver.filter(screen.filterWindow, "自定义");
        tapText(screen, "发送成功");
        // The custom range holds all three phone records of both batches.
        assertEquals(3, loaded(page(views.viewPager.getAdapter(), 1)).size());

        // calling a customer starts the call intent
        tapText(screen, "全部");
        // The permission is granted before the tap, so the row's call button can start
        // ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        FragmentSendRecordMobileBinding page = ReflectionHelpers.getField(all, "binding");
        RecyclerView list = page.recyclerView;
        // Rows follow the adapter's order, so child 0 is 13800004444 and child 1 is 13800002222.
        waitUntil("the rows show", () -> list.getChildCount() == 3);
        click(list.getChildAt(0).findViewById(com.renrobex.home.R.id.iv_call));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800004444", call.getData().toString());

        // a chosen record goes to the re-send screen
        click(list.getChildAt(1).findViewById(com.renrobex.home.R.id.cl_content));
        // Only the tapped row (child 1, 13800002222) is chosen, so the confirm button passes that
        // one record to ReNotifyActivity.
        click(page.includeBottomTotal.tvConfirm);
        Intent resend = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReNotifyActivity.class.getName(), resend.getComponent().getClassName());
        java.util.List<SendRecordEntity> chosen = (java.util.List<SendRecordEntity>) resend.getSerializableExtra("INTENT_KEY_SEND_DATA_LIST");
        assertEquals("13800002222", phones(chosen));

        // search by a part of the number
        click(views.toolbar.rightIcon);
        SearchMobileActivity search = next(SearchMobileActivity.class);
        // Of the four numbers, only 13800002222 contains "2222".
        type(((ActivitySendRecordSearchMobileBinding) ReflectionHelpers.getField(search, "binding")).editText, "2222");
        click(((ActivitySendRecordSearchMobileBinding) ReflectionHelpers.getField(search, "binding")).startQuery);
        waitUntil("the number's record shows", () -> phones(search.adapter.getDataList()).equals("13800002222"));
    }

    @Test
    public void home13_virtualRecordsByStatusCallTagAndPhoto() throws Exception {
        MainActivity main = logIn("13900001301");
        tapText(main, "虚拟号记录");
        SendRecordVirtualActivity screen = next(SendRecordVirtualActivity.class);
        ActivitySendRecordVirtualBinding views = ReflectionHelpers.getField(screen, "binding");
        // the screen opens on 已拨打, with its call tags
        SendRecordVirtualFragment called = page(views.viewPager.getAdapter(), 1);
        // Position 1 is the 已拨打 page, which holds the single virtual-number record.
        waitUntil("the virtual record shows", () -> phones(called.adapter.getDataList()).equals("13800003333-123"));
        tapText(screen, "已接通");
        // 已接通 and 未接通 filter the same page by call tag. Nothing was answered, so the list empties,
        // and the record reappears under 未接通.
        waitUntil("no call was answered", () -> called.adapter.getDataList().isEmpty());
        tapText(screen, "未接通");
        waitUntil("the unanswered call shows", () -> called.adapter.getDataList().size() == 1);

        // its photo opens the image viewer
        RecyclerView list = ((FragmentSendRecordMobileBinding) ReflectionHelpers.getField(called, "binding")).recyclerView;
        waitUntil("the row shows", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(com.renrobex.home.R.id.iv_photo));
        // The image viewer is a dialog, so the latest shown dialog stands for it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // search by a part of the virtual number
        click(views.toolbar.searchButton);
        SearchVirtualActivity search = next(SearchVirtualActivity.class);
        type(((ActivitySendRecordSearchVirtualBinding) ReflectionHelpers.getField(search, "binding")).editText, "3333");
        click(((ActivitySendRecordSearchVirtualBinding) ReflectionHelpers.getField(search, "binding")).startQuery);
        // "3333" matches only the virtual number 13800003333-123.
        waitUntil("the number's record shows", () -> phones(search.adapter.getDataList()).equals("13800003333-123"));

        tapText(screen, "拨打失败");
        SendRecordVirtualFragment failed = page(views.viewPager.getAdapter(), 2);
        // Only a non-null value is awaited here, because an empty answer is expected.
        waitUntil("the failed page loads", () -> failed.getViewModel().getRecords().getValue() != null);
        assertEquals(0, failed.getViewModel().getRecords().getValue().size());
    }

    @Test
    public void home15_batchesOpenTheirRecordsAndFollowTheDateRange() throws Exception {
        MainActivity main = logIn("13900001501");
        tapText(main, "批次记录");
        SendRecordBatchActivity screen = next(SendRecordBatchActivity.class);
        // Index 0 is batch 2 (one phone and one virtual number). Index 1 is batch 1 (two phone
        // numbers).
        waitUntil("both batches show", () -> screen.adapter.getDataList().size() == 2);
        SendRecordBatchEntity newer = screen.adapter.getDataList().get(0);
        assertEquals(1, newer.getPhoneNum());
        assertEquals(1, newer.getVirtualNum());
        assertEquals(2, screen.adapter.getDataList().get(1).getPhoneNum());

        // the older batch's phone records
        RecyclerView list = ((ActivitySendRecordBatchBinding) ReflectionHelpers.getField(screen, "binding")).list;
        waitUntil("the rows show", () -> list.getChildCount() == 2);
        // Child 1 is the older batch, so its phone records are exactly those of batch 1.
        click(list.getChildAt(1).findViewById(com.renrobex.home.R.id.ll_detail_normal));
        SendRecordMobileActivity records = next(SendRecordMobileActivity.class);
        ActivitySendRecordMobileBinding views = ReflectionHelpers.getField(records, "binding");
        SendRecordMobileFragment all = page(views.viewPager.getAdapter(), 0);
        // Only batch 1's numbers appear, newest first, so the opened screen is limited to that
        // batch.
        waitUntil("the batch's records show", () -> phones(all.adapter.getDataList()).equals("13800002222,13800001111"));

        // batches of today are outside the range 昨天
        click(((ActivitySendRecordBatchBinding) ReflectionHelpers.getField(screen, "binding")).toolbar.rightIcon);
        RecordDriver.filter(screen.filterWindow, "昨天");
        // Both batches were sent today, so the range 昨天 leaves the list empty.
        waitUntil("no batch shows", () -> screen.adapter.getDataList().isEmpty());
    }

    @Test
    public void home16_lookUpByPhoneWaybillAndPickupCode() throws Exception {
        MainActivity main = logIn("13900001601");
        tapText(main, "查件");
        SendRecordQueryActivity screen = next(SendRecordQueryActivity.class);
        ActivitySendRecordQueryBinding views = ReflectionHelpers.getField(screen, "binding");
        // nothing typed: no search
        click(views.firstText);
        // With an empty input no search runs, and the result layout stays hidden.
        assertEquals(View.GONE, views.rootLayout.getVisibility());
        Thread.sleep(800);

        type(views.searchInput, "1111");
        click(views.firstText);
        // In the default mode, "1111" matches only 13800001111's phone number.
        waitUntil("the phone's record shows", () -> phones(screen.adapter.getDataList()).equals("13800001111"));
        // The count line reports the single match.
        assertEquals("共 1 条记录", views.secondText.getText().toString());

        tapText(screen, "运单号");
        // Choosing 运单号 stores the query mode under index 0, so the choice persists beyond the
        // screen.
        assertEquals(Enums.RecordQueryType.WAYBILL_NO, StorageUtils.getSendRecordQueryMode(0));
        // "00000001" is part of ZTO_WAYBILL (7350000000001), which only 13800001111 was sent with.
        type(views.searchInput, "00000001");
        Thread.sleep(800);
        click(views.firstText);
        waitUntil("the waybill's record shows", () -> phones(screen.adapter.getDataList()).equals("13800001111"));

        tapText(screen, "取件码");
        type(views.searchInput, "B");
        Thread.sleep(800);
        click(views.firstText);
        // "B" matches pickup codes B-201 and B-202 of batch 2, listed newest first: 13800004444
        // before 13800003333-123.
        waitUntil("the pickup codes' records show", () -> phones(screen.adapter.getDataList()).equals("13800004444,13800003333-123"));

        click(views.secondRadio);
        // The second date radio stores WITHIN_ONE_MONTH as the filter date type under index 0.
        assertEquals(Enums.FilterDateType.WITHIN_ONE_MONTH, StorageUtils.getFilterDateType(0));
    }
}
