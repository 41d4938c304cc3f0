// Stand-in for OnGetOaidListener of Umeng's common SDK (com.umeng.umsdk:common); see UMConfigure.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
