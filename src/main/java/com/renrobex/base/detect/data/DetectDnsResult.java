/*
 * Mutable record for one host-name lookup: the host is fixed at construction and everything else
 * is filled in by setters as the lookup runs. Its only output is toString, which prints the
 * addresses, the elapsed time and the error state.
 */
package com.renrobex.base.detect.data;

import androidx.annotation.NonNull;

/**
 * Result of resolving one host name: the addresses found, how long it took, and the error if any.
 */
public class DetectDnsResult {

    /**
     * Set only in the constructor; every other field starts at its default until a setter runs.
     */
    private final String host;
    /** Addresses joined by ",". */
    private String ips;
    private long startTime;
    private long endTime;
    private boolean error;
    private String errorMsg;

    public DetectDnsResult(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setIps(String ips) {
        this.ips = ips;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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
        // cost is endTime minus startTime, e.g. 1000 and 1250 give cost=250ms; if endTime was
        // never set it stays 0 and the cost comes out negative.
        return "DetectDnsResult{host=" + host + ", ips=" + ips + ", cost=" + (endTime - startTime)
                + "ms, error=" + error + ", errorMsg=" + errorMsg + "}";
    }
}
