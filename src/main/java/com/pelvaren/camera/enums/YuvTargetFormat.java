package com.pelvaren.camera.enums;

/**
 * YUV layout that detectors are given frames in.
 */
public enum YuvTargetFormat {
    /** Y plane followed by interleaved V/U at quarter resolution (the camera preview format). */
    NV21
}
