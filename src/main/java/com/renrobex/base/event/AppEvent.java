/*
 * Defines the flag values an app-wide event can carry and builds events from a flag plus optional
 * content, both handed to BaseEvent.
 */
package com.renrobex.base.event;

import com.pelvaren.custom.rxbus.BaseEvent;

public class AppEvent extends BaseEvent {

    public static final int FLAG_16 = 16;
    public static final int FLAG_18 = 18;
    public static final int FLAG_33 = 33;
    public static final int FLAG_34 = 34;
    public static final int FLAG_48 = 48;
    public static final int FLAG_64 = 64;
    public static final int FLAG_65 = 65;
    public static final int FLAG_66 = 66;
    public static final int FLAG_67 = 67;
    public static final int FLAG_82 = 82;
    public static final int FLAG_96 = 96;

    /**
     * Events built from a flag alone carry null content.
     */
    public AppEvent(int flag) {
        this(flag, null);
    }

    public AppEvent(int flag, Object content) {
        super(flag, content);
    }
}
