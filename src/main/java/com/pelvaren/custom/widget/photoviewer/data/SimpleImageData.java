/*
 * Holds a mutable image URL and an optional thumbnail URL as an IImageData. Static helpers convert
 * between lists of plain URLs and lists of these objects. Both helpers return a new list in the
 * same order, which is empty when the input list is null.
 */
package com.pelvaren.custom.widget.photoviewer.data;

import java.util.ArrayList;
import java.util.List;

public class SimpleImageData implements IImageData{
    public String url;
    public String thumbUrl;

    public SimpleImageData(String url) {
        // With only a URL, the thumbnail stays null.
        this(url, null);
    }

    public SimpleImageData(String url, String thumbUrl) {
        this.url = url;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each string becomes one object without a thumbnail; null strings are wrapped as they are.
     */
    public static List<SimpleImageData> toImageDataList(List<String> urlList) {
        List<SimpleImageData> result = new ArrayList<>();
        if (urlList != null) {
            for (String url : urlList) {
                result.add(new SimpleImageData(url));
            }
        }
        return result;
    }

    /**
     * Only the full URL of each item is kept; thumbnail URLs are dropped.
     */
    public static List<String> toUrlList(List<SimpleImageData> imageDataList) {
        List<String> result = new ArrayList<>();
        if (imageDataList != null) {
            for (SimpleImageData imageData : imageDataList) {
                result.add(imageData.getUrl());
            }
        }
        return result;
    }
}
