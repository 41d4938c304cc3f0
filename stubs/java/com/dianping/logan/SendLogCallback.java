/*
 * Stand-in for Logan (Meituan-Dianping, com.dianping.android.sdk:logan 1.2.x, formerly on jcenter),
 * which Maven Central does not serve. Written from the library's documented public API; only what
 * this app calls. Logs are written as plain text (no encryption, no native code).
 */
package com.dianping.logan;

/**
 * Result of a log upload: the HTTP status (-1 when no answer came) and the server's reply body.
 */
public interface SendLogCallback {

    void onLogSendCompleted(int statusCode, byte[] data);
}
