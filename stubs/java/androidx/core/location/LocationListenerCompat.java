/*
 * Stand-in for androidx.core.location.LocationListenerCompat (androidx.core:core 1.7.0+); the build
 * uses core 1.6.0, which lacks it. Only what this app calls.
 */
package androidx.core.location;

import android.location.LocationListener;

/**
 * A {@link LocationListener} for use with LocationManagerCompat.
 */
public interface LocationListenerCompat extends LocationListener {
}
