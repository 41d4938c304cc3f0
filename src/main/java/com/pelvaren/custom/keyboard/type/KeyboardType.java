package com.pelvaren.custom.keyboard.type;

/**
 * The key sets of the in-app keyboard.
 */
public enum KeyboardType {
    /**
     * Digits only, for phone numbers.
     */
    NUMERIC,
    /**
     * Digits and capital letters, for waybill and pickup numbers.
     */
    OTHER
}
