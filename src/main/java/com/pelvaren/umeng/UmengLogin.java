package com.pelvaren.umeng;

/**
 * Third-party login through Umeng.
 */
public final class UmengLogin {

    private UmengLogin() {
    }

    /**
     * Start, error and completion of a login on one {@link Platform}.
     */
    public interface OnLoginListener {
    }
}
