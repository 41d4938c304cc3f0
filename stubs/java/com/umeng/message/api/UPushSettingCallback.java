/*
 * Stand-in for Umeng Push (com.umeng.umsdk:push 6.4+), whose API this app uses but which Maven Central
 * serves only as 6.0.1 (without com.umeng.message.api). Written from the SDK's documented public API;
 * only what this app calls. It keeps the push state on the device and uses no network.
 */
package com.umeng.message.api;

/**
 * Result of turning push on or off.
 */
public interface UPushSettingCallback {

    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
