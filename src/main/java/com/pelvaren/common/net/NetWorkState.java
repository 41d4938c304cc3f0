package com.pelvaren.common.net;

/**
 * Kind of the network currently in use.
 */
public enum NetWorkState {
    /** No network. */
    NONE,
    WIFI,
    /** Mobile data. */
    MOBILE,
    /** Any other transport (ethernet, VPN ...). */
    OTHER
}
