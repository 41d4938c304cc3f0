/*
 * Stand-in for XUpdate 2.x (xuexiangjys, JitPack com.github.xuexiangjys:XUpdate), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.xuexiang.xupdate.entity;

/**
 * Why an update did not happen; the message is meant for the user.
 */
public class UpdateError extends Throwable {

    private final int mCode;

    public UpdateError(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /** Error codes. */
    public static final class ERROR {
        /** The server offers no newer version. */
        public static final int CHECK_NO_NEW_VERSION = 2004;
        /** No activity is in front to show the update prompt on. */
        public static final int PROMPT_ACTIVITY_DESTROY = 3001;
        /** The new version could not be downloaded. */
        public static final int DOWNLOAD_FAILED = 4000;
        /** The downloaded version could not be installed. */
        public static final int INSTALL_FAILED = 5000;

        private ERROR() {
        }
    }
}
