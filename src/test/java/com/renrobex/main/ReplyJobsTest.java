/*
 * Drives the customer-reply flow end to end under Robolectric. One account and one SMS reply are
 * seeded on the server. The test logs in, checks the unread badge on Main, opens the reply list
 * and filters it by day, then opens the conversation, fills the reply from a template and sends
 * it. Each screen's state is read through its private binding field by reflection, and every
 * asynchronous change is awaited with waitUntil. The conversation is finally rebuilt from its
 * original start intent to check what the server kept.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.HomeJobsDriver.row;
import static com.renrobex.main.HomeJobsDriver.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityUserReplyBinding;
import com.renrobex.home.databinding.ActivityUserReplyChatBinding;
import com.renrobex.home.view.reply.UserReplyActivity;
import com.renrobex.home.view.reply.UserReplyChatActivity;
import com.renrobex.home.view.template.TemplateReplyActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs home.31 (customer replies: the unread badge, the list, the conversation and a reply sent)
 * and home.30 (a reply template chosen in the conversation fills the reply).
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyJobsTest extends AppDriver.WithStandIn {

    /**
     * One number is used for account creation, the seeded reply and the login, so all three refer
     * to the same user.
     */
    private static final String PHONE = "13800001311";

    @After
    public void closeMain() {
        // Runs after each test to close, through HomeJobsDriver, the Main screen that the login
        // opened.
        HomeJobsDriver.closeMain();
    }

    @Test
    public void home31_home30_aCustomersReplyIsReadAndAnsweredWithAReplyTemplate() throws Exception {
        AppDriver.createAccount(server, PHONE, "secret7");
        // Seeds a single reply for PHONE. The list and the conversation later show its last text,
        // and the conversation counts two messages from this one seed.
        server.addSmsReply(PHONE, "13912340001", "您的包裹已到驿站，取件码8-1-1001", "好的，晚上来取");
        MainActivity main = HomeJobsDriver.login(PHONE);
        // The badge is not inside the label itself, so the label's grandparent is taken as the
        // menu item and hasText searches all of it for the "1".
        View menuItem = (View) viewWithText(main, "用户回复").getParent().getParent();
        waitUntil("the badge shows 1", () -> AppDriver.hasText(menuItem, "1"));

        clickItem(viewWithText(main, "用户回复"));
        UserReplyActivity replies = AppDriver.next(UserReplyActivity.class);
        // binding is private in the activity, hence ReflectionHelpers. The adapter fills later, so
        // its count is awaited rather than read at once.
        ActivityUserReplyBinding list = ReflectionHelpers.getField(replies, "binding");
        waitUntil("the reply is listed", () -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("用户回复：好的，晚上来取", text(row(list.recyclerView, 0), R.id.tv_reply_content));
        assertEquals("1", text(row(list.recyclerView, 0), R.id.tv_num));

        // The time filter: nothing was replied yesterday; today's reply shows again.
        click(list.titleBar.rightText);
        waitUntil("the filter shows", () -> AppDriver.hasText(replies.filterPopup.getContentView(), "昨天"));
        HomeJobsDriver.clickText(replies.filterPopup.getContentView(), "昨天");
        HomeJobsDriver.clickText(replies.filterPopup.getContentView(), "确定");
        // The only reply is from today, so a count of zero after confirming 昨天 shows that the list
        // really narrows by day.
        waitUntil("yesterday has no replies", () -> list.recyclerView.getAdapter().getItemCount() == 0);
        Thread.sleep(850);
        click(list.titleBar.rightText);
        waitUntil("the filter shows again", () -> AppDriver.hasText(replies.filterPopup.getContentView(), "今天"));
        HomeJobsDriver.clickText(replies.filterPopup.getContentView(), "今天");
        HomeJobsDriver.clickText(replies.filterPopup.getContentView(), "确定");
        waitUntil("today's reply shows", () -> list.recyclerView.getAdapter().getItemCount() == 1);

        row(list.recyclerView, 0).findViewById(R.id.ll_item).performClick();
        AppDriver.waitForStart();
        // The intent is peeked, not removed, so next() can still open the conversation from it. It
        // is kept to rebuild the same conversation at the end.
        Intent chatIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        UserReplyChatActivity chat = AppDriver.next(UserReplyChatActivity.class);
        ActivityUserReplyChatBinding views = ReflectionHelpers.getField(chat, "binding");
        // Two messages come from the seed, with the customer's reply at index 0.
        waitUntil("the conversation shows", () -> views.chatView.getMessageList().size() == 2);
        assertEquals("好的，晚上来取", views.chatView.getMessageList().get(0).getContent());

        // home.30: a reply template fills the reply.
        click(views.titleBar.rightText);
        // The template screen's start intent is peeked and kept, because receiveResult below needs
        // it as the request that the result answers.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        TemplateReplyActivity templates = AppDriver.next(TemplateReplyActivity.class);
        RecyclerView templateList = ReflectionHelpers.<com.renrobex.home.databinding.ActivityTemplateReplyBinding>getField(templates, "binding").recyclerView;
        waitUntil("the reply templates show", () -> templateList.getAdapter().getItemCount() == 3);
        // The third of the three templates is the one whose text is expected in etInput once its
        // result is delivered.
        row(templateList, 2).performClick();
        // The two activities are driven separately, so the template screen's result code and data
        // are handed to the chat activity by hand. Its result handling then fills etInput.
        shadowOf(chat).receiveResult(pick, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("好的，已为您保留，请尽快来取。", views.etInput.getText().toString());

        click(views.btnSend);
        // Sending raises the message count from two to three.
        waitUntil("the reply is added", () -> views.chatView.getMessageList().size() == 3);

        // The conversation as the stand-in keeps it, opened again.
        UserReplyChatActivity again = Robolectric.buildActivity(UserReplyChatActivity.class, chatIntent).setup().get();
        ActivityUserReplyChatBinding reopened = ReflectionHelpers.getField(again, "binding");
        waitUntil("three messages show", () -> reopened.chatView.getMessageList().size() == 3);
        // After the reload, index 0 holds the sent reply, whereas before it held the customer's
        // reply.
        assertEquals("好的，已为您保留，请尽快来取。", reopened.chatView.getMessageList().get(0).getContent());
        // This confirms that the template screen set RESULT_OK, not a cancel, as the result it
        // handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());
    }
}
