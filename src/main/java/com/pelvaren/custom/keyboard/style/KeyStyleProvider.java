package com.pelvaren.custom.keyboard.style;

/**
 * Gives the look (icon, text colour and size, row count) of a custom keyboard's keys.
 */
public interface KeyStyleProvider {
}
