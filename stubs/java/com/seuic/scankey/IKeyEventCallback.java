/*
 * Stand-in for the Seuic PDA scanner SDK (vendor jar, not served by any registry): only the
 * members SeuicGun calls. This JVM has no scan head, so nothing is ever decoded here.
 */
package com.seuic.scankey;

/** Told when a scan key of the device goes down and up. */
public interface IKeyEventCallback {
    void onKeyDown(int keyCode);

    void onKeyUp(int keyCode);

    abstract class Stub implements IKeyEventCallback {
    }
}
