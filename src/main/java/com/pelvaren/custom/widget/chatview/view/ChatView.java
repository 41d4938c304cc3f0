/*
 * Shows a chat transcript in a RecyclerView placed inside this frame. The messages list is shared
 * by the view and its adapter: the public methods change it and then notify the adapter, and the
 * adapter reads it by position. Each message's side is its view type, so a row built for one side
 * is only reused for that side. Rows are built in code, and each bind loads the avatar with Glide
 * or puts a grey circle in its place.
 */
package com.pelvaren.custom.widget.chatview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvaren.custom.widget.chatview.data.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat transcript: a list of message bubbles, the other party's on the left and one's own on
 * the right, each under its time text. The list is laid out from the bottom: message 0 is the
 * newest and sits at the bottom.
 */
public class ChatView extends FrameLayout {

    /**
     * Everything is created in the constructor and the RecyclerView is exposed, so callers may add
     * decorations or listeners to it.
     */
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Index 0 is the newest message; the adapter reads this same list.
     */
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    public ChatView(@NonNull Context context) {
        this(context, null);
    }

    public ChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        // reverseLayout true puts position 0 at the bottom and stacks older messages upward, which
        // matches the newest-first order of the list.
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The messages shown, newest first; the list itself, so refresh after changing it.
     */
    @NonNull
    public List<Message> getMessageList() {
        return messages;
    }

    /**
     * Shows list (newest first) instead of the messages shown so far.
     */
    public void setList(@Nullable List<Message> list) {
        // Copies first so that passing getMessageList() itself still works: without the copy,
        // clear() would empty the source and nothing would be added back.
        List<Message> source = list == null ? null : new ArrayList<>(list);
        messages.clear();
        if (source != null) {
            messages.addAll(source);
        }
        // The whole list may have changed, so every row is rebound rather than tracked one by one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a newest message at the bottom.
     */
    public void addMessage(@NonNull Message message) {
        // Inserting at 0 shifts every older message up one position; notifyItemInserted(0) lets
        // the adapter add just that row with its animation.
        messages.add(0, message);
        adapter.notifyItemInserted(0);
    }

    public void scrollToPosition(int position, boolean smooth) {
        // Positions outside the list, including any position when it is empty, are ignored.
        if (position < 0 || position >= messages.size()) {
            return;
        }
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Converts dp to px and truncates: on a density of 2.625, dp(12) is 31.5, which becomes 31.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private final class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the ordinal from getItemViewType, so RIGHT builds a holder with the
            // bubble before the avatar. The order is fixed when the holder is built, which is why
            // the side must be its view type.
            return new MessageHolder(parent.getContext(), viewType == Message.MessagePosition.RIGHT.ordinal());
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getPosition().ordinal();
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private final class MessageHolder extends RecyclerView.ViewHolder {
        private final TextView timeView;
        private final ImageView avatarView;
        private final TextView nicknameView;
        private final TextView contentView;

        /**
         * Builds a row in code: a vertical root with the time text, then a horizontal row holding
         * the avatar and a column made of the nickname over the bubble.
         */
        MessageHolder(Context context, boolean mine) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(dp(12), dp(8), dp(12), dp(8));

            timeView = new TextView(context);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            timeView.setTextColor(0xFF999999);
            LinearLayout.LayoutParams timeLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timeLp.gravity = Gravity.CENTER_HORIZONTAL;
            timeLp.bottomMargin = dp(6);
            root.addView(timeView, timeLp);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // END pushes one's own messages to the right edge, and START keeps the other party's
            // on the left.
            row.setGravity(mine ? Gravity.END : Gravity.START);
            root.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            avatarView = new ImageView(context);
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams(dp(40), dp(40));

            LinearLayout bubbleColumn = new LinearLayout(context);
            bubbleColumn.setOrientation(LinearLayout.VERTICAL);
            bubbleColumn.setGravity(mine ? Gravity.END : Gravity.START);
            nicknameView = new TextView(context);
            nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            nicknameView.setTextColor(0xFF666666);
            bubbleColumn.addView(nicknameView);
            contentView = new TextView(context);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contentView.setTextColor(mine ? Color.WHITE : 0xFF333333);
            contentView.setPadding(dp(12), dp(8), dp(12), dp(8));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(mine ? 0xFF2B7CF6 : Color.WHITE);
            bubble.setCornerRadius(dp(6));
            contentView.setBackground(bubble);
            contentView.setTextIsSelectable(true);
            bubbleColumn.addView(contentView);
            LinearLayout.LayoutParams columnLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            columnLp.leftMargin = dp(8);
            columnLp.rightMargin = dp(8);
            // A weight of 0 lets the column wrap its bubble instead of taking the row's free
            // width.
            columnLp.weight = 0;

            // Swaps the child order so the avatar is on the outer edge for either side.
            if (mine) {
                row.addView(bubbleColumn, columnLp);
                row.addView(avatarView, avatarLp);
            } else {
                row.addView(avatarView, avatarLp);
                row.addView(bubbleColumn, columnLp);
            }
            // Caps the bubble at two thirds of the screen width, for example 720 px on a 1080 px
            // wide screen. The value is read once, when the holder is built.
            contentView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
        }

        /**
         * Every view is set on each bind, because a recycled holder still shows the previous
         * message's values. An empty time or nickname hides its view so it takes no space.
         */
        void bind(Message message) {
            timeView.setText(message.getTime());
            timeView.setVisibility(TextUtils.isEmpty(message.getTime()) ? View.GONE : View.VISIBLE);
            nicknameView.setText(message.getNickname());
            nicknameView.setVisibility(TextUtils.isEmpty(message.getNickname()) ? View.GONE : View.VISIBLE);
            contentView.setText(message.getContent());
            if (TextUtils.isEmpty(message.getAvatar())) {
                // Clearing cancels any load still running for this recycled view, so an earlier
                // message's avatar cannot arrive after the placeholder.
                Glide.with(avatarView).clear(avatarView);
                GradientDrawable placeholder = new GradientDrawable();
                placeholder.setShape(GradientDrawable.OVAL);
                placeholder.setColor(0xFFDDDDDD);
                avatarView.setImageDrawable(placeholder);
            } else {
                // Glide replaces any earlier request on this view and crops the image to a circle.
                Glide.with(avatarView).load(message.getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarView);
            }
        }
    }
}
