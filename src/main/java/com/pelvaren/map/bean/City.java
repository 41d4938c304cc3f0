package com.pelvaren.map.bean;

/**
 * A city picked in the city picker.
 */
public class City {
}
