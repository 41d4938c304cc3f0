package com.pelvaren.http.api;

/**
 * Marker for the Retrofit service interfaces created by {@link com.pelvaren.http.RetrofitClient}.
 */
public interface BaseApiService {
}
