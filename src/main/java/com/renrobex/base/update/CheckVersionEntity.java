/*
 * Holds one version-check response: Gson maps the snake_case JSON keys onto these fields, and
 * XUpdateInit.toUpdateEntity reads them to decide whether and how an update is offered.
 */
package com.renrobex.base.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckVersionEntity implements Serializable {

    /**
     * Copied unchanged into UpdateEntity.setForce; the getter and setter drop the "is" prefix, so
     * isForceUpdate and setForceUpdate are the accessors.
     */
    @SerializedName("is_force_update")
    private boolean isForceUpdate;
    /**
     * Inverted when copied: true here becomes hasUpdate false on the UpdateEntity, so no update is
     * offered.
     */
    @SerializedName("is_latest_version")
    private boolean isLatestVersion;
    /**
     * toUpdateEntity never reads this value; it is reachable only through its own getter and
     * setter.
     */
    @SerializedName("latest_version_compare")
    private int latestVersionCompare;
    @SerializedName("latest_version_desc")
    private String latestVersionDesc;
    /**
     * A null or empty URL makes toUpdateEntity return null before any other field is read.
     */
    @SerializedName("latest_version_download_url")
    private String latestVersionDownloadUrl;
    /**
     * Becomes the UpdateEntity version name, with latestVersionDesc as its update content.
     */
    @SerializedName("latest_version_num")
    private String latestVersionNum;

    public int getLatestVersionCompare() {
        return latestVersionCompare;
    }

    public String getLatestVersionDesc() {
        return latestVersionDesc;
    }

    public String getLatestVersionDownloadUrl() {
        return latestVersionDownloadUrl;
    }

    public String getLatestVersionNum() {
        return latestVersionNum;
    }

    /**
     * @return true-强制更新  false-非强制更新
     */
    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isLatestVersion() {
        return isLatestVersion;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setLatestVersion(boolean latestVersion) {
        isLatestVersion = latestVersion;
    }

    public void setLatestVersionCompare(int latestVersionCompare) {
        this.latestVersionCompare = latestVersionCompare;
    }

    public void setLatestVersionDesc(String latestVersionDesc) {
        this.latestVersionDesc = latestVersionDesc;
    }

    public void setLatestVersionDownloadUrl(String latestVersionDownloadUrl) {
        this.latestVersionDownloadUrl = latestVersionDownloadUrl;
    }

    public void setLatestVersionNum(String latestVersionNum) {
        this.latestVersionNum = latestVersionNum;
    }
}
