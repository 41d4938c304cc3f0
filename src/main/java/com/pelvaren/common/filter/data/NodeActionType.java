package com.pelvaren.common.filter.data;

/**
 * Extra action a filter item triggers when chosen.
 */
public enum NodeActionType {
    /** The item asks for a start and an end date. */
    TIME_SELECT
}
