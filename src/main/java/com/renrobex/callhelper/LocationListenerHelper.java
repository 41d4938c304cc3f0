/*
 * Supplies provider-enabled, provider-disabled and status-changed hooks for a
 * LocationListenerCompat. Each hook has an empty body, so calling it changes nothing, and the
 * provider name, status and extras go unused.
 */
package com.renrobex.callhelper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

public final class LocationListenerHelper {
    public static void onProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void onProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void onStatusChanged(LocationListenerCompat listener, @NonNull String provider, int status, @Nullable Bundle extras) {
    }
}
