package com.pelvaren.map.bean;

/**
 * The level of a place in the address picker; NONE for the "please choose" tab.
 */
public enum AddressType {
    NONE,
    PROVINCE,
    CITY,
    DISTRICT,
    STREET
}
