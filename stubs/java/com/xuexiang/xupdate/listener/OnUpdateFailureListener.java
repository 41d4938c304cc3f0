/*
 * Stand-in for XUpdate 2.x (xuexiangjys, JitPack com.github.xuexiangjys:XUpdate), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Told when an update check, download or install fails, or there is nothing to update.
 */
public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
