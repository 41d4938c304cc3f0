package com.pelvaren.architecture.base.entity;

/**
 * One slide of a banner: the url of its image.
 */
public class BannerEntity extends BaseEntity {

    public String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
