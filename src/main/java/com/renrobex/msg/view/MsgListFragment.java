/*
 * Shows the messages of one type in a pull-to-refresh list fed by MsgViewModel. newInstance stores
 * the type as an int in the arguments, and initView reads it back. initData then observes three
 * LiveData streams and requests the first page. Refresh and load-more both end with the adapter's
 * data replaced by the full list the view model posts. A tap on an unread row asks the view model
 * to mark it read, and the posted message is redrawn in place once it is found in the adapter's
 * list.
 */
package com.renrobex.msg.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.msg.MsgEntity;
import com.renrobex.msg.R;
import com.renrobex.msg.databinding.FragmentMsgListBinding;
import com.renrobex.msg.viewmodel.MsgViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.TimeUtils;

import java.util.List;

/**
 * The messages of one type, paged: pull to refresh reloads the first page, scrolling to the end
 * loads the next one. Tapping an unread message marks it read.
 */
public class MsgListFragment extends BaseFragment<FragmentMsgListBinding, MsgViewModel> {
    /**
     * Bundle key under which the message type is stored as its int value, not as the enum.
     */
    public static final String ARGS_KEY_MESSAGE_TYPE = "ARGS_KEY_MESSAGE_TYPE";

    public SimpleMultiTypeAdapter<MsgEntity> adapter;
    /**
     * Stays NONE when the fragment has no arguments, and every load is then requested with NONE.
     */
    public Enums.MessageType messageType = Enums.MessageType.NONE;

    public static MsgListFragment newInstance(@NonNull Enums.MessageType messageType) {
        MsgListFragment fragment = new MsgListFragment();
        Bundle args = new Bundle();
        // The enum is stored as getValue() and initView restores it with typeOf, so those two must
        // agree on the numbering.
        args.putInt(ARGS_KEY_MESSAGE_TYPE, messageType.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_list;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            messageType = Enums.MessageType.typeOf(getArguments().getInt(ARGS_KEY_MESSAGE_TYPE));
        }
        // Each row shows the title and, below it, the time and content (platform two-line item).
        SimpleItemViewBinder<MsgEntity> binder = new SimpleItemViewBinder<>(
                android.R.layout.simple_list_item_2, this::bindMessage);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(MsgEntity.class, binder);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void initData() {
        super.initData();
        // The observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed, and a recreated view registers fresh ones.
        getViewModel().getMessages().observe(getViewLifecycleOwner(), this::showMessages);
        getViewModel().getRefreshStyle().observe(getViewLifecycleOwner(), this::applyRefreshStyle);
        getViewModel().getReadMessage().observe(getViewLifecycleOwner(), this::onMessageRead);
        // First load: more is false, so the view model resets to page 1 and replaces its list.
        getViewModel().loadMessages(messageType, false);
    }

    private void bindMessage(ViewHolderHelper helper, MsgEntity message, int position) {
        // create_time is in seconds; shown as the other lists show a time.
        String time = TextUtils.isEmpty(message.getCreateTime()) ? ""
                : TimeUtils.formatMillis(Long.parseLong(message.getCreateTime()) * 1000L, "yyyy-MM-dd HH:mm");
        String content = message.getContent() == null ? "" : message.getContent();
        // Without a time, text2 holds only the content; otherwise the time is on one line and the
        // content on the next.
        helper.setText(android.R.id.text1, message.getTitle())
                .setText(android.R.id.text2, TextUtils.isEmpty(time) ? content : time + "\n" + content);
        // Unread messages stand out by their full-strength title.
        helper.getView(android.R.id.text1).setAlpha(message.isRead() ? 0.6f : 1f);
        // Set on each bind; the handler receives the adapter position of the tapped row.
        helper.setOnItemClickListener(this::onMessageClick);
    }

    private void onMessageClick(ViewGroup parent, View view, int position) {
        // Drops positions outside the current list, such as -1, before getItem is called.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        MsgEntity message = adapter.getItem(position);
        // Read messages send no request, so repeated taps on them do nothing.
        if (!message.isRead()) {
            getViewModel().readMessage(message);
        }
    }

    private void onMessageRead(MsgEntity message) {
        // Looks the posted message up in the adapter's current list; if a reload has dropped it,
        // index is -1 and nothing is redrawn.
        int index = adapter.getDataList().indexOf(message);
        if (index >= 0) {
            // Rebinds only that row, which picks up the lower title alpha from isRead.
            adapter.notifyItemChanged(index);
        }
    }

    private void onRefresh(RefreshLayout layout) {
        getViewModel().loadMessages(messageType, false);
    }

    private void onLoadMore(RefreshLayout layout) {
        // more is true, so the view model requests its current page number and appends the result.
        getViewModel().loadMessages(messageType, true);
    }

    /**
     * The whole list is replaced; the view model posts every loaded message.
     */
    private void showMessages(List<MsgEntity> messages) {
        // The list posted here is the view model's own accumulated list, so after a load-more it
        // already holds every earlier page.
        adapter.replaceData(messages);
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        // Passes the view model's posted style to AppHelper, which applies it to this fragment's
        // refresh layout.
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }
}
