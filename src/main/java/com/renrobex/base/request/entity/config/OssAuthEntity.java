/*
 * Holds the authorization data for one upload, parsed from JSON by Gson: access id, callback,
 * endpoint, policy, signature, a target path and name, and a URL. getObjectKey builds the object
 * key from path and name. customText is transient, so neither Gson nor Java serialization carries
 * it, and it must be set locally after parsing.
 */
package com.renrobex.base.request.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OssAuthEntity implements Serializable {
    /**
     * Read from the JSON key "accessid". The Java field name can change without breaking parsing,
     * but the annotation value cannot.
     */
    @SerializedName("accessid")
    private String accessId;
    private String callback;
    private String endpoint;
    private String name;
    private String path;
    private String policy;
    private String signature;
    private String url;

    /**
     * Left out of both Gson and Java serialization by the transient modifier, so it is null on
     * every freshly parsed or deserialized instance.
     */
    public transient String customText;

    public String getAccessId() {
        return accessId;
    }

    public String getCallback() {
        return callback;
    }

    public String getCustomText() {
        return customText;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins path and name with no separator, so path must end with its own "/" if one is wanted.
     * For example, "img/" and "a.jpg" give "img/a.jpg". A null part comes out as the text "null",
     * because %s formats null that way.
     */
    public String getObjectKey() {
        return String.format("%s%s", path, name);
    }

    public String getPath() {
        return path;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getUrl() {
        return url;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
