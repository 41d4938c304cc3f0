/*
 * Drives the template manager reached from the home page. One test checks that a paste past the
 * length limit is cut back, in normal and in long SMS mode. The other follows one template through
 * creation with a variable, approval, pinning, an edit, rejection and deletion, with
 * server.reviewTemplates giving each review verdict. Each form's view binding is read from its
 * private "binding" field by reflection. The form's result is handed back to the manager with
 * receiveResult, because Robolectric does not pass activity results between activities by itself.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.HomeJobsDriver.row;
import static com.renrobex.main.HomeJobsDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityTemplateCreateEditBinding;
import com.renrobex.home.databinding.FragmentTemplateNormalBinding;
import com.renrobex.home.view.template.TemplateCreateEditActivity;
import com.renrobex.home.view.template.TemplateManagerActivity;
import com.renrobex.home.view.template.TemplateNormalFragment;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job home.29: own templates created with a variable, reviewed by the stand-in's reviewer, pinned,
 * edited and deleted; the third-party templates of the stand-in; the declaration page.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateJobsTest extends AppDriver.WithStandIn {

    /**
     * Used by the life-cycle test; the paste test logs in with a different number.
     */
    private static final String PHONE = "13800001291";

    @After
    public void closeMain() {
        HomeJobsDriver.closeMain();
    }

    /** Switches to the other tab and back, which reloads the own templates. */
    private static void reload(TemplateManagerActivity manager) {
        // The own list reloads when its tab is shown again, so a verdict given on the server only
        // appears after this round trip.
        clickItem(viewWithText(manager, "三方模板"));
        clickItem(viewWithText(manager, "普通模板"));
    }

    /** Saves the form, confirms the review notice and hands the result back to the list. */
    private static void saveAndConfirm(TemplateManagerActivity manager, Intent started, TemplateCreateEditActivity form, View button) throws Exception {
        Thread.sleep(850);
        click(button);
        // Both create and edit end with a review notice that must be dismissed before the form
        // finishes.
        waitUntil("the review notice shows", () -> HomeJobsDriver.shownDialogWith("我知道了") != null);
        click(AppDriver.dialogViewWithText("我知道了"));
        assertTrue(form.isFinishing());
        // started is the intent that opened the form; answering it with RESULT_OK hands the save
        // back to the manager's list.
        shadowOf(manager).receiveResult(started, Activity.RESULT_OK, null);
    }

    /** A paste past the limit in force is cut back to that limit, in normal and in long SMS mode. */
    @Test
    public void home29_aLongPasteIsCutBackToTheLimitInForce() throws Exception {
        MainActivity main = HomeJobsDriver.loginToMain(server, "13800001292");
        clickItem(viewWithText(main, "模板管理"));
        TemplateManagerActivity manager = AppDriver.next(TemplateManagerActivity.class);
        waitUntil("the title shows", () -> AppDriver.hasText(manager.getWindow().getDecorView(), "快递模板"));
        click(manager.findViewById(R.id.dv_template_add));
        TemplateCreateEditActivity create = AppDriver.next(TemplateCreateEditActivity.class);
        ActivityTemplateCreateEditBinding form = ReflectionHelpers.getField(create, "binding");
        // new char[200] holds 200 '\0' characters, so the replace yields 200 copies of one
        // character, which is more than the normal limit.
        String paste = new String(new char[200]).replace('\0', '件');

        // Normal mode: the body typed before the paste stays, cut to the normal limit.
        type(form.nameEditText, "您的包裹已到");
        // Appending to the Editable bypasses typing, as a paste does, so the length handling sees
        // the whole addition at once.
        form.nameEditText.getText().append(paste);
        // Runs the UI work that the text change posted, so the counter and the trimmed text are up
        // to date before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The footer reads "used/limit", so splitting on "/" gives the two numbers; a field cut
        // exactly at the limit L reads "L/L".
        String[] counter = form.footerText.getText().toString().split("/");
        assertEquals(counter[1], counter[0]);
        assertEquals(Integer.parseInt(counter[1]), form.nameEditText.length());
        // The text is cut from its end, so the body typed before the paste survives.
        assertTrue(form.nameEditText.getText().toString().startsWith("您的包裹已到"));

        // Long mode, once confirmed: a paste let in below the long limit is cut to it.
        click(AppDriver.dialogViewWithText("确认开启"));
        form.nameEditText.getText().append(paste);
        shadowOf(Looper.getMainLooper()).idle();
        counter = form.footerText.getText().toString().split("/");
        // The test relies on the long limit being above 100 but below the normal limit plus 200,
        // so the second paste must again be cut.
        assertTrue(Integer.parseInt(counter[1]) > 100);
        assertEquals(counter[1], counter[0]);
        assertEquals(Integer.parseInt(counter[1]), form.nameEditText.length());
    }

    @Test
    public void home29_ownTemplatesAreCreatedReviewedPinnedEditedAndDeleted() throws Exception {
        MainActivity main = HomeJobsDriver.loginToMain(server, PHONE);
        clickItem(viewWithText(main, "模板管理"));
        TemplateManagerActivity manager = AppDriver.next(TemplateManagerActivity.class);
        waitUntil("the title shows", () -> AppDriver.hasText(manager.getWindow().getDecorView(), "快递模板"));
        TemplateNormalFragment normal = null;
        // Finds the own-template page among the manager's fragments; if there were several
        // matches, the last would win.
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TemplateNormalFragment) normal = (TemplateNormalFragment) fragment;
        }
        FragmentTemplateNormalBinding own = ReflectionHelpers.getField(normal, "binding");

        // The stand-in's third-party templates.
        clickItem(viewWithText(manager, "三方模板"));
        waitUntil("the third-party templates show", () -> AppDriver.hasText(manager.getWindow().getDecorView(), "驿站取件通知"));
        clickItem(viewWithText(manager, "普通模板"));

        // peekNextStartedActivity leaves the intent queued for next() to open the form, and keeps
        // a copy so the result can be answered later.
        click(own.dragView);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        TemplateCreateEditActivity create = AppDriver.next(TemplateCreateEditActivity.class);
        ActivityTemplateCreateEditBinding form = ReflectionHelpers.getField(create, "binding");
        click(form.hintText);
        // getNextStartedActivity removes the declaration page's intent from the queue, so it is
        // not mistaken for a later start.
        Intent declaration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://app.example/template_declaration.html", declaration.getExtras().getString("INTENT_KEY_URL"));
        type(form.contentEditText, "到件通知");
        type(form.nameEditText, "您的包裹已到");
        // The variable list loads after the form opens, so the test waits for at least one entry
        // before tapping one.
        waitUntil("the variables show", () -> form.fieldList.getAdapter().getItemCount() > 0);
        clickItem(viewWithText(create, "取件码"));
        // Tapping a variable adds it in 【】 after the text already typed.
        assertEquals("您的包裹已到【取件码】", form.nameEditText.getText().toString());
        saveAndConfirm(manager, started, create, form.submitButton);

        waitUntil("the new template is listed", () -> own.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("到件通知", text(row(own.recyclerView, 0), R.id.tv_title));
        assertEquals("审核中", text(row(own.recyclerView, 0), R.id.tv_status));
        // The body 您的包裹已到【取件码】 has 11 characters, but the list shows 14字, so the shown count is
        // not the plain string length.
        assertEquals("14字", text(row(own.recyclerView, 0), R.id.tv_total));

        // A null reason approves the account's pending templates; with a reason, as further down,
        // they are rejected.
        server.reviewTemplates(PHONE, null);
        reload(manager);
        waitUntil("it is approved", () -> "审核通过".equals(text(row(own.recyclerView, 0), R.id.tv_status)));
        row(own.recyclerView, 0).findViewById(R.id.iv_top).performClick();
        AppDriver.waitForToast("置顶成功");
        // The pin shows as the selected state of the row's pin icon once the list refreshes after
        // the toast.
        waitUntil("it is pinned", () -> row(own.recyclerView, 0).findViewById(R.id.iv_top).isSelected());

        // Editing sends it back to review; the reviewer rejects it with a reason.
        row(own.recyclerView, 0).findViewById(R.id.iv_alter).performClick();
        // Editing opens the same form activity, filled with the saved name; the intent is kept so
        // the result can be answered.
        Intent editing = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        TemplateCreateEditActivity edit = AppDriver.next(TemplateCreateEditActivity.class);
        ActivityTemplateCreateEditBinding editForm = ReflectionHelpers.getField(edit, "binding");
        assertEquals("到件通知", editForm.contentEditText.getText().toString());
        type(editForm.contentEditText, "取件提醒");
        // An edit is saved with saveButton, whereas a new template uses submitButton.
        saveAndConfirm(manager, editing, edit, editForm.saveButton);
        waitUntil("the new name is under review", () -> "取件提醒".equals(text(row(own.recyclerView, 0), R.id.tv_title))
                && "审核中".equals(text(row(own.recyclerView, 0), R.id.tv_status)));
        server.reviewTemplates(PHONE, "含有违规内容");
        reload(manager);
        waitUntil("it is rejected", () -> "审核失败".equals(text(row(own.recyclerView, 0), R.id.tv_status)));
        assertEquals("原因：含有违规内容", text(row(own.recyclerView, 0), R.id.tv_reason));
        // The message page of review notices holds both verdicts, rejection and approval, so one
        // is waited for and the other must already be listed.
        AppDriver.openMessages(main, 1);
        AppDriver.waitForText(main, "模板审核未通过");
        viewWithText(main, "模板审核通过");

        row(own.recyclerView, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting asks for confirmation first; the list empties only after 确认.
        click(AppDriver.dialogViewWithText("确认"));
        waitUntil("the list is empty", () -> own.recyclerView.getAdapter().getItemCount() == 0);
    }
}
