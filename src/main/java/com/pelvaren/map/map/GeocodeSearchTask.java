package com.pelvaren.map.map;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;

/**
 * Geocode (address to point) and reverse geocode (point to address) searches on AMap, with their
 * result listeners.
 */
public final class GeocodeSearchTask {

    private GeocodeSearchTask() {
    }

    /**
     * Result of a geocode search.
     */
    public interface OnGeocodeSearchResultListener {
        void onGeocodeSearched(GeocodeAddress geocodeAddress);

        /** The search ended with this AMap result code; ignored unless overridden. */
        default void onGeocodeResult(int rCode) {
        }
    }

    /**
     * Result of a reverse geocode search.
     */
    public interface OnReGeocodeSearchResultListener {
        void onReGeocodeSuccess(RegeocodeAddress regeocodeAddress);

        /** The search failed with this AMap result code; ignored unless overridden. */
        default void onReGeocodeFail(int rCode) {
        }
    }
}
