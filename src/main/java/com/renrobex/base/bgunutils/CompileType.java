package com.renrobex.base.bgunutils;

/**
 * How a gun strategy knows its device.
 */
public enum CompileType {
    /** By the device's model name. */
    PHONE_NAME
}
