package com.pelvaren.common.widget.imageviewer.listenner;

/**
 * Loads the images of the image viewer.
 */
public interface ImageLoaderListener {

    /**
     * Receives the image, its progress, placeholder or error image of one load.
     */
    interface LoadCallback {
    }
}
