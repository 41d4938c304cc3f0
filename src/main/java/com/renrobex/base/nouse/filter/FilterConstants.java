package com.renrobex.base.nouse.filter;

/**
 * Final holder for the enums that choose how the filter window is shown and for which screen.
 */
public final class FilterConstants {
    /**
     * Show type for filter window
     */
    public enum ShowFilterType {
        AUTO,
        INTIME,
        OUTTIME
    }

    /**
     * Filter window type
     */
    public enum FilterWindowType {
        /**
         * 查件
         */
        SEARCH,
        /**
         * Pull item mode
         */
        PULL_MANAGE,
        /**
         * Scan record mode
         */
        SCAN_RECORD,
        /**
         * Send record detail mode
         */
        SEND_RECORD_DETAIL,
        /**
         * Send record batch mode
         */
        SEND_RECORD_BATCH
    }
}
