/*
 * A single Robolectric test walks through the storage position pages: opening them from home past
 * a first-time guide, creating a position after its required-field check, setting business hours
 * on a wheel, picking a four-level region, then listing, searching, editing with a region in
 * another province, and deleting. Helpers read each activity's private data-binding field by
 * reflection, search a dialog's view tree for its ListView, and drive the hours wheel with made-up
 * touch events. Results from the form go back to the list through Robolectric's receiveResult,
 * keyed by the intent read when the form was started. Login comes from HomeJobsDriver, and main is
 * closed after the test.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.HomeJobsDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.pelvaren.custom.wheelview.WheelView;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.databinding.ActivityPositionCreateEditBinding;
import com.renrobex.home.databinding.ActivityPositionMainBinding;
import com.renrobex.home.view.position.PositionCreateEditActivity;
import com.renrobex.home.view.position.PositionMainActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job home.28: storage positions, listed, searched, created and edited with a region picked
 * level by level from the AMap district search (its stand-in and region data file), and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionJobsTest extends AppDriver.WithStandIn {

    /**
     * Closes the main activity that loginToMain left open, so it does not carry into the next
     * test.
     */
    @After
    public void closeMain() {
        HomeJobsDriver.closeMain();
    }

    /** Home → 存放位置, through the guide shown the first time. */
    private static PositionMainActivity openPositions(MainActivity main) throws Exception {
        // The first tap shows the guide rather than the page; confirming it stores the shown-guide
        // flag, and the second tap opens the list.
        clickItem(viewWithText(main, "存放位置"));
        View confirm = main.getWindow().getDecorView().findViewById(com.renrobex.home.R.id.iv_confirm);
        click(confirm);
        assertEquals(true, StorageUtils.hasShowGuide());
        clickItem(viewWithText(main, "存放位置"));
        return AppDriver.next(PositionMainActivity.class);
    }

    /**
     * The generic return type is not checked; the field must hold the binding type the caller
     * assigns it to, or a ClassCastException follows.
     */
    private static <T> T views(Activity activity) {
        return ReflectionHelpers.getField(activity, "binding");
    }

    /** Picks the option with the text in the address picker's list once it has loaded. */
    private static void pickRegion(String name) throws InterruptedException {
        // Takes the first ListView found depth-first in the latest dialog, the address picker.
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Each level's options arrive through the adapter later, so this polls until the name is
        // listed.
        waitUntil(name + " is offered", () -> indexOf(list, name) >= 0);
        int index = indexOf(list, name);
        // Position and id are both the index, and no row view is passed; idling the main looper
        // then runs the posted work that loads the next level.
        list.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indexOf(ListView list, String name) {
        // The adapter is checked on every pass; with none set, or no equal item, the result is -1.
        // Items must equal the String itself, not a wrapper object.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first, parent before children; the first match wins and null means none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags the business-time wheel up by the given number of entries, slowly. */
    private static void dragWheel(WheelView wheel, int entries) {
        // itemHeight is private. For 20 entries the finger ends 20 item heights above the middle,
        // moving the wheel forward 20 entries.
        float itemHeight = ReflectionHelpers.getField(wheel, "itemHeight");
        long time = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        float endY = y - entries * itemHeight;
        wheel.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves spaced 1000 ms apart keep the speed low, so the release causes no fling
            // that would carry past the target entry.
            time += 1000;
            wheel.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, y + (endY - y) * step / 10, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 10, endY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void home28_positionIsCreatedWithRegionListedSearchedEditedAndDeleted() throws Exception {
        MainActivity main = HomeJobsDriver.loginToMain(server, "13800001281");
        PositionMainActivity positions = openPositions(main);
        ActivityPositionMainBinding list = views(positions);
        assertEquals("存放位置(快递)", list.includeToolbar.titleView.getText().toString());

        click(list.tvAdd);
        // Read before AppDriver.next takes the start, then used to deliver the form's result to
        // the list.
        Intent createIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PositionCreateEditActivity create = AppDriver.next(PositionCreateEditActivity.class);
        ActivityPositionCreateEditBinding form = views(create);

        // Required fields are checked in order before anything is sent.
        click(form.btnSubmit);
        // An empty form stops at the name, the first required field.
        AppDriver.waitForToast("请输入存放位置名称");

        type(form.etName, "东门驿站");
        type(form.etContact, "13800001281");
        click(form.tvBusinessTime);
        waitUntil("the business hours dialog shows", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.renrobex.base.R.id.tv_right) != null);
        Dialog time = ShadowDialog.getLatestDialog();
        // The drag after this tap moves the end time, which the asserted 00:00-20:00 shows: the
        // start stays at 00:00 and the end moves 20 entries to 20:00.
        click(time.findViewById(com.renrobex.base.R.id.tv_right));
        dragWheel((WheelView) time.findViewById(com.renrobex.base.R.id.wv_time), 20);
        click(time.findViewById(com.renrobex.base.R.id.tv_submit));
        assertEquals("00:00-20:00", form.tvBusinessTime.getText().toString());

        click(form.tvAddress);
        // Each pick loads the next level: province, city, district, street; the field joins them
        // with hyphens.
        pickRegion("北京市");
        pickRegion("北京城区");
        pickRegion("东城区");
        pickRegion("东华门街道");
        assertEquals("北京市-北京城区-东城区-东华门街道", form.tvAddress.getText().toString());
        type(form.etDetailAddress, "东华门大街1号");
        // Keeps this submit tap clear of the earlier one's tap throttle.
        Thread.sleep(850);
        click(form.btnSubmit);
        waitUntil("the position is saved", create::isFinishing);

        // Without this result the list does not reload and the new position would not show.
        shadowOf(positions).receiveResult(createIntent, Activity.RESULT_OK, null);
        waitUntil("the list shows it", () -> list.rvList.getAdapter().getItemCount() == 1);
        View item = row(list.rvList, 0);
        // The list shows the same region joined by spaces.
        assertEquals("北京市 北京城区 东城区 东华门街道", ((android.widget.TextView) item.findViewById(com.renrobex.home.R.id.tv_city)).getText().toString());
        assertEquals("审核通过", ((android.widget.TextView) item.findViewById(com.renrobex.home.R.id.tv_status)).getText().toString());

        // Search filters by name.
        type(list.includeSearch.etSearch, "西门");
        waitUntil("nothing matches", () -> list.rvList.getAdapter().getItemCount() == 0);
        type(list.includeSearch.etSearch, "东门");
        waitUntil("it matches", () -> list.rvList.getAdapter().getItemCount() == 1);

        // Edit: the form opens filled; a new name is saved.
        row(list.rvList, 0).findViewById(com.renrobex.home.R.id.iv_edit).performClick();
        AppDriver.waitForStart();
        Intent editIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PositionCreateEditActivity edit = AppDriver.next(PositionCreateEditActivity.class);
        ActivityPositionCreateEditBinding editForm = views(edit);
        // The edit form opens filled, business hours included.
        assertEquals("00:00-20:00", editForm.tvBusinessTime.getText().toString());
        type(editForm.etName, "东门驿站二店");
        // A region of another province, from the picker's province tab: its district has streets,
        // and the region saves.
        click(editForm.tvAddress);
        // The province tab takes the picker back to the province list.
        click(AppDriver.dialogViewWithText("北京市"));
        pickRegion("浙江省");
        pickRegion("杭州市");
        pickRegion("西湖区");
        pickRegion("北山街道");
        assertEquals("浙江省-杭州市-西湖区-北山街道", editForm.tvAddress.getText().toString());
        click(editForm.btnSubmit);
        waitUntil("the change is saved", edit::isFinishing);
        shadowOf(positions).receiveResult(editIntent, Activity.RESULT_OK, null);
        // Clearing the search shows the whole list again, as the search for the old name would
        // hide the renamed entry.
        type(list.includeSearch.etSearch, "");
        waitUntil("the new name shows", () -> list.rvList.getAdapter().getItemCount() == 1
                && "东门驿站二店".contentEquals(((android.widget.TextView) row(list.rvList, 0).findViewById(com.renrobex.home.R.id.tv_name)).getText()));
        assertEquals("浙江省 杭州市 西湖区 北山街道", ((android.widget.TextView) row(list.rvList, 0).findViewById(com.renrobex.home.R.id.tv_city)).getText().toString());

        // Delete after confirming.
        row(list.rvList, 0).findViewById(com.renrobex.home.R.id.tv_delete).performClick();
        // Runs the posted work that shows the confirmation dialog.
        shadowOf(Looper.getMainLooper()).idle();
        click(AppDriver.dialogViewWithText("确认"));
        waitUntil("the list is empty", () -> list.rvList.getAdapter().getItemCount() == 0);
        // Deleting the last entry leaves the list page open.
        assertFalse(positions.isFinishing());
    }
}
