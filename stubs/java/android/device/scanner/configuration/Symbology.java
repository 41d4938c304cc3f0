/*
 * Stand-in for the Urovo (UBX) PDA scanner API that the device firmware provides (no registry
 * serves it): only the members UBXGun calls. This JVM has no scan head; its parameters are kept
 * in memory, and the result broadcast action is left unset, so the gun keeps its default one.
 */
package android.device.scanner.configuration;

/** Code types the scan head can be told to read. */
public enum Symbology {
    QRCODE
}
