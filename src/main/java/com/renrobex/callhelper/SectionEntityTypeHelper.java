package com.renrobex.callhelper;

import com.chad.library.adapter.base.entity.SectionEntity;

public final class SectionEntityTypeHelper {
    /**
     * The item type depends only on isHeader, so only these two values occur.
     */
    public static int getSectionItemType(SectionEntity receiver) {
        // -99 marks header items, -100 marks normal section items
        return receiver.isHeader() ? -99 : -100;
    }
}
