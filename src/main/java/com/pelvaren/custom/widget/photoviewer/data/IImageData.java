/*
 * Describes an image by a full URL and a thumbnail URL.
 */
package com.pelvaren.custom.widget.photoviewer.data;

public interface IImageData {
    String getUrl();
    String getThumbUrl();

}
