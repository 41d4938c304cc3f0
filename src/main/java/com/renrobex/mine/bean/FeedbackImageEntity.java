package com.renrobex.mine.bean;

import java.io.Serializable;

/**
 * One cell of the feedback image grid: an uploaded image, or the "add" placeholder that opens the
 * photo picker.
 */
public class FeedbackImageEntity implements Serializable {

    /**
     * True for the "add" cell, which has no image.
     */
    private final boolean placeholder;

    /**
     * URL of the uploaded image; null for the placeholder.
     */
    private String imageUrl;

    /**
     * An image cell; its URL is set once the upload is done.
     */
    public FeedbackImageEntity() {
        this(false);
    }

    public FeedbackImageEntity(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
