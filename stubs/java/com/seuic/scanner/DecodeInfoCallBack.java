/*
 * Stand-in for the Seuic PDA scanner SDK (vendor jar, not served by any registry): only the
 * members SeuicGun calls. This JVM has no scan head, so nothing is ever decoded here.
 */
package com.seuic.scanner;

/** Receives what the scan head decodes. */
public interface DecodeInfoCallBack {
    void onDecodeComplete(DecodeInfo info);
}
