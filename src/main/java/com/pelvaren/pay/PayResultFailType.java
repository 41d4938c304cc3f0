package com.pelvaren.pay;

/**
 * Why a payment did not go through.
 */
public enum PayResultFailType {
    /** The user cancelled. */
    PAY_CANCEL,
    /** The payment app is not installed. */
    NOT_INSTALLED,
    /** Refused, failed, or the outcome is unknown. */
    PAY_FAIL
}
