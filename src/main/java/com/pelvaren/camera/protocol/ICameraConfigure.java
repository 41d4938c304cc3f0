package com.pelvaren.camera.protocol;

/**
 * Settings of a camera (preview size, focus area and the like).
 */
public interface ICameraConfigure {
}
