package com.pelvaren.pay;

/**
 * Outcome of a payment, on the main thread.
 */
public interface OnPayListener {

    void onPaySuccess();

    void onPayFailure(PayResultFailType failType);
}
