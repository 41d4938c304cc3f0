// Stand-in for UMConfigure of Umeng's common SDK (com.umeng.umsdk:common). The served 9.5.6 jar is
// built for Android's dex tools: its class files lack the stack map frames that this JVM's verifier
// needs, so they cannot load here. Only the member the app calls is here.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    /**
     * Asks the device's advertising-id service for the OAID and answers on a worker thread, as
     * the SDK does. This host has no such service, so the answer is null, as on a device without
     * one.
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid(null), "oaid").start();
    }
}
