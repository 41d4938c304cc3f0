package com.pelvaren.custom.rxbus;

/**
 * An event posted on the {@link RxBus}: an int flag saying what happened and optional content.
 */
public abstract class BaseEvent {

    private final int flag;
    private final Object content;

    public BaseEvent(int flag, Object content) {
        this.flag = flag;
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public Object getContent() {
        return content;
    }
}
