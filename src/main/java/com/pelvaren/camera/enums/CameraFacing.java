package com.pelvaren.camera.enums;

/**
 * Which camera a preview or capture uses.
 */
public enum CameraFacing {
    /** The camera on the back of the device. */
    BACK,
    /** The camera on the screen side. */
    FRONT
}
