/*
 * Mutable record for one detection request, filled step by step through setters while the request
 * runs and read back mostly through toString. The start and end times and the SSL retry flag can
 * also be read directly. All step times are absolute and turned into durations only when printed.
 */
package com.renrobex.base.detect.data;

import androidx.annotation.NonNull;

/**
 * Result of one detection request: the times of its steps (milliseconds since the epoch), the
 * response body, and the error if any.
 */
public class DetectRequestResult {

    /**
     * Fixed at construction; the only field the constructor sets.
     */
    private final String url;
    private String traceId;
    private long startTime;
    /**
     * Absolute time once the URL was parsed, printed as an offset from startTime.
     */
    private long urlParsedTime;
    /**
     * Absolute time once connected, printed as an offset from startTime.
     */
    private long connectedTime;
    private long endTime;
    /** Whether the request went over the one-time SSL retry path. */
    private boolean sslRetry;
    private String response;
    private boolean error;
    private String errorMsg;

    public DetectRequestResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrlParsedTime(long urlParsedTime) {
        this.urlParsedTime = urlParsedTime;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isSslRetry() {
        return sslRetry;
    }

    public void setSslRetry(boolean sslRetry) {
        this.sslRetry = sslRetry;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @NonNull
    @Override
    public String toString() {
        // Each step is printed as an offset from startTime, e.g. start 1000, parsed 1005,
        // connected 1040, end 1200 give urlParsed=5ms, connected=40ms, total=200ms; any time left
        // unset stays 0 and prints as a negative offset.
        return "DetectRequestResult{url=" + url + ", traceId=" + traceId
                + ", urlParsed=" + (urlParsedTime - startTime)
                + "ms, connected=" + (connectedTime - startTime)
                + "ms, total=" + (endTime - startTime) + "ms, sslRetry=" + sslRetry
                + ", error=" + error + ", errorMsg=" + errorMsg + ", response=" + response + "}";
    }
}
