/*
 * Shows the message history of one user reply and sends new replies to it. The reply id and phone
 * number come from the INTENT_KEY_SELECTED_ID and INTENT_KEY_MOBILE extras. The view model's reply
 * details are mapped into chat messages. A send stores its text in sentContent and calls addReply,
 * and an ADD operation reported back appends that text as the user's own bubble. The template
 * button opens TemplateReplyActivity through a result launcher that fills the input.
 */
package com.renrobex.home.view.reply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.ConstantCode;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.template.HttpAnswerTemplateResult;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.reply.UserReplyDetailEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityUserReplyChatBinding;
import com.renrobex.home.view.template.TemplateReplyActivity;
import com.renrobex.home.viewmodel.reply.UserReplyChatViewModel;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.widget.chatview.data.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/reply/chat")
public class UserReplyChatActivity extends BaseActivity<ActivityUserReplyChatBinding, UserReplyChatViewModel> {
    public UserInfoEntity userInfo;

    public String mobile;

    public ActivityResultLauncher<Intent> templateLauncher;

    /**
     * The last text passed to addReply. appendMessage reads it once the view model reports the
     * add.
     */
    private String sentContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_reply_chat;
    }

    @Override
    public boolean isViewTriggerClickWhenHideKeyboard(View view) {
        // Only the send button returns true here.
        return (view == binding.btnSend);
    }

    @Override
    public void initData() {
        super.initData();

        // Refresh and load-more are both off, so history is fetched only by the loadHistory call
        // below.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // userInfo can be null, and messages then go without an avatar.
        userInfo = StorageUtils.getUserInfo();
        getViewModel().getReplyDetails().observe(this, this::showHistory);
        getViewModel().getOpType().observe(this, this::appendMessage);
        loadHistory();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.titleBar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onBackClick);

        // Text changes are not throttled, so the send button's enabled state follows every edit.
        RxTextView.textChanges(binding.etInput).as(bindLifecycle()).subscribe(this::onInputChanged);

        RxView.clicks(binding.btnSend).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onSendClick);

        RxView.clicks(binding.titleBar.rightText).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onTemplateClick);
    }

    @Override
    public void initView() {
        super.initView();

        // The phone extra is shown only in the title. Sending and loading use the reply id
        // instead.
        mobile = getIntent().getStringExtra("INTENT_KEY_MOBILE");
        binding.titleBar.titleView.setText(AppHelper.formatPhone(mobile));
        binding.titleBar.rightText.setText("模板");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        // The launcher is registered during setup because AndroidX requires result callers to be
        // registered before the activity reaches the started state.
        templateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTemplateChosen);
    }

    private void onTemplateClick(Object o) throws Exception {
        Intent intent = new Intent(this, TemplateReplyActivity.class);
        // The template type passed on is derived from the stored user role value through typeOf.
        intent.putExtra(ConstantCode.TEMPLATE_TYPE_KEY, Enums.TemplateType22.typeOf(StorageUtils.getUserRoleType().getValue()));
        templateLauncher.launch(intent);
    }

    /**
     * A chosen reply template fills the input, ready to send.
     */
    private void onTemplateChosen(ActivityResult result) {
        if (RESULT_OK == result.getResultCode() && result.getData() != null) {
            HttpAnswerTemplateResult.TemplateEntity template = result.getData().getParcelableExtra(ConstantCode.TEMPLATE_REPLY_ENTITY_KEY);
            binding.etInput.setText(template.getContent());
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void showHistory(List<UserReplyDetailEntity> details) {
        if (details != null) {
            List<Message> messages = new ArrayList<>();
            // Walks the details from last to first, so the message list holds them in reverse
            // order. For example, details a, b, c become c, b, a.
            for (int i = (details.size() - 1); i >= 0; i--) {
                UserReplyDetailEntity detail = details.get(i);
                Message message = new Message();
                // The user's own entries sit on the right with their avatar, and the others sit on
                // the left under a fixed nickname.
                message.setPosition(detail.isMine() ? Message.MessagePosition.RIGHT : Message.MessagePosition.LEFT);

                if (detail.isMine()) {
                    if (userInfo != null) {
                        message.setAvatar(userInfo.getAvatar());
                    }
                } else {
                    message.setNickname("客户");
                }

                // createTime is in seconds and is scaled to milliseconds before formatting. For
                // example, 90 becomes 90000 ms.
                message.setTime(TimeUtils.formatMillis(detail.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
                message.setContent(detail.getContent());

                messages.add(message);
            }

            // Emptiness is checked before setList, so only the first non-empty load scrolls to
            // position 0. Later reloads keep the current scroll.
            boolean isEmpty = binding.chatView.getMessageList().isEmpty();
            binding.chatView.setList(messages);

            if (isEmpty) {
                // The scroll is posted so it runs after the RecyclerView has laid out the new
                // list.
                binding.chatView.getRecyclerView().post(this::scrollToBottom);
            }
        }
    }

    /**
     * 加入消息
     *
     * @param type 操作类型
     */
    private void appendMessage(Enums.OpType type) {
        // The text is the value passed to addReply, not what the input holds at this point.
        // Nothing happens for other operation types.
        if (Enums.OpType.ADD == type) {
            String content = sentContent;
            // Clearing the input, when it still holds the sent text, also disables the send button through onInputChanged.
            if (TextUtils.equals(content, AppHelper.getTrimmedText(binding.etInput))) {
                binding.etInput.setText(null);
            }

            Message message = new Message();
            message.setPosition(Message.MessagePosition.RIGHT);
            if (userInfo != null) {
                message.setAvatar(userInfo.getAvatar());
            }

            message.setTime(TimeUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            message.setContent(content);

            binding.chatView.addMessage(message);
            // Position 0 is where the new bubble is scrolled into view, the same position
            // scrollToBottom uses.
            AppHelper.scrollToPosition(binding.chatView.getRecyclerView(), 0);
        }
    }

    private void scrollToBottom() {
        // The posted scroll can run after finish has been called, so it stops here in that case.
        if (isFinishing()) {
            return;
        }

        binding.chatView.scrollToPosition(0, false);
    }

    private void onInputChanged(CharSequence text) throws Exception {
        // Whitespace-only text still enables the button, but onSendClick then finds the trimmed
        // text empty and returns.
        binding.btnSend.setEnabled(text.length() > 0);
    }

    private void onSendClick(Object o) throws Exception {
        String content = AppHelper.getTrimmedText(binding.etInput);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // A missing id extra yields 0, the same default that loadHistory uses.
        int replyId = getIntent().getIntExtra("INTENT_KEY_SELECTED_ID", 0);
        // sentContent must be set before addReply, because appendMessage reads it when the add is
        // reported.
        sentContent = content;
        getViewModel().addReply(replyId, content);
    }

    public void loadHistory() {
        int replyId = getIntent().getIntExtra("INTENT_KEY_SELECTED_ID", 0);
        getViewModel().loadReplyDetails(replyId);
    }
}
