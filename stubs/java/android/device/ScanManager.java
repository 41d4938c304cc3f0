/*
 * Stand-in for the Urovo (UBX) PDA scanner API that the device firmware provides (no registry
 * serves it): only the members UBXGun calls. This JVM has no scan head; its parameters are kept
 * in memory, and the result broadcast action is left unset, so the gun keeps its default one.
 */
package android.device;

import android.device.scanner.configuration.Symbology;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class ScanManager {
    private final Map<Integer, String> parameters = new HashMap<>();
    private final Map<Symbology, Boolean> symbologies = new EnumMap<>(Symbology.class);
    private boolean open;
    private int outputMode;

    public boolean openScanner() {
        open = true;
        return true;
    }

    /** 0 sends each result as a broadcast, 1 types it into the focused field. */
    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    /** The values of the parameters with the given ids; null where one is unset. */
    public String[] getParameterString(int[] ids) {
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = parameters.get(ids[i]);
        }
        return values;
    }

    public boolean enableSymbology(Symbology symbology, boolean enable) {
        symbologies.put(symbology, enable);
        return true;
    }
}
