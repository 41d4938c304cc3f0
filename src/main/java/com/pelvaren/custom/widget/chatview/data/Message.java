package com.pelvaren.custom.widget.chatview.data;

import androidx.annotation.Nullable;

/**
 * One message of a chat: its text, the time text shown above it, and who sent it (the side it is
 * shown on, with an avatar url or a nickname).
 */
public class Message {

    private MessagePosition position = MessagePosition.LEFT;
    @Nullable
    private String content;
    @Nullable
    private String time;
    @Nullable
    private String avatar;
    @Nullable
    private String nickname;

    public MessagePosition getPosition() {
        return position;
    }

    public void setPosition(MessagePosition position) {
        this.position = position == null ? MessagePosition.LEFT : position;
    }

    @Nullable
    public String getContent() {
        return content;
    }

    public void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public String getTime() {
        return time;
    }

    public void setTime(@Nullable String time) {
        this.time = time;
    }

    @Nullable
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    /**
     * The side a message is shown on: LEFT for the other party, RIGHT for one's own.
     */
    public enum MessagePosition {
        LEFT,
        RIGHT
    }
}
