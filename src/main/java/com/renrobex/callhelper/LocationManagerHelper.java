/*
 * Forwards a one-shot current-location request to the platform LocationManager.getCurrentLocation,
 * passing the provider, cancellation signal, executor and consumer through unchanged; the consumer
 * gets the result on that executor.
 */
package com.renrobex.callhelper;

import android.location.LocationManager;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class LocationManagerHelper {
    public static void getCurrentLocation(LocationManager locationManager, String provider, CancellationSignal cancellationSignal, Executor executor, Consumer consumer) {
        locationManager.getCurrentLocation(provider, cancellationSignal, executor, consumer);
    }
}
