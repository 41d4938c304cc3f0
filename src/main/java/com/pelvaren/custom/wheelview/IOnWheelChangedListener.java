package com.pelvaren.custom.wheelview;

/**
 * Told when a wheel's selected value changes.
 */
public interface IOnWheelChangedListener {
}
