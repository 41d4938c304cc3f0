package com.pelvaren.http.listener;

import java.io.IOException;

/**
 * Timing and log text of one HTTP request.
 */
public interface PerformanceListener {
    /**
     * @return duration of the request in milliseconds
     */
    long getDuration();

    String getPerformanceLog();

    String getNetworkLog();

    /**
     * @return the failure of the request, or null when it got an answer
     */
    IOException getIoe();
}
