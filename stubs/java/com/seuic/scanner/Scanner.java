/*
 * Stand-in for the Seuic PDA scanner SDK (vendor jar, not served by any registry): only the
 * members SeuicGun calls. This JVM has no scan head, so nothing is ever decoded here.
 */
package com.seuic.scanner;

/** The scan head: opened, triggered and closed by the app. */
public class Scanner {
    private boolean open;
    private boolean scanning;
    private DecodeInfoCallBack callBack;

    Scanner() {
    }

    public boolean open() {
        open = true;
        return true;
    }

    public void close() {
        open = false;
        scanning = false;
    }

    public void startScan() {
        scanning = open;
    }

    public void stopScan() {
        scanning = false;
    }

    public void setDecodeInfoCallBack(DecodeInfoCallBack callBack) {
        this.callBack = callBack;
    }
}
