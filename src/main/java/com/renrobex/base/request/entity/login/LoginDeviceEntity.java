/*
 * Models a device list response made of two JSON arrays, safe_devices and other_devices. Gson maps
 * each element of both arrays into a LoginDeviceData record. A list stays null when its key is
 * missing from the JSON, so a caller that iterates it needs a null check first.
 */
package com.renrobex.base.request.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginDeviceEntity implements Serializable {

    @SerializedName("safe_devices")
    private List<LoginDeviceData> safeDevices;
    @SerializedName("other_devices")
    private List<LoginDeviceData> otherDevices;

    public List<LoginDeviceData> getOtherDevices() {
        return otherDevices;
    }

    public List<LoginDeviceData> getSafeDevices() {
        return safeDevices;
    }

    public void setOtherDevices(List<LoginDeviceData> otherDevices) {
        this.otherDevices = otherDevices;
    }

    public void setSafeDevices(List<LoginDeviceData> safeDevices) {
        this.safeDevices = safeDevices;
    }

    /**
     * A static nested class, so its instances need no enclosing LoginDeviceEntity. It is
     * Serializable so the outer object can be serialized together with its lists.
     */
    public static class LoginDeviceData implements Serializable {

        @SerializedName("app_version")
        private String appVersion;
        @SerializedName("device_name")
        private String deviceName;
        /**
         * Kept as the raw string from the server, and no date parsing happens here.
         */
        @SerializedName("login_time")
        private String loginTime;
        @SerializedName("system_version")
        private String systemVersion;

        public String getAppVersion() {
            return appVersion;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
