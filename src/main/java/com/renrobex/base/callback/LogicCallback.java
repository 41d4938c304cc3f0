package com.renrobex.base.callback;

/**
 * Result of an operation that succeeds or fails with a message (e.g. connecting a printer).
 */
public interface LogicCallback {

    /**
     * @param isSuccess whether the operation succeeded
     * @param message   failure reason; may be null on success
     */
    void onResult(boolean isSuccess, String message);
}
