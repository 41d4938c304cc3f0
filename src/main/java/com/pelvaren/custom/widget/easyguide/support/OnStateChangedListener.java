package com.pelvaren.custom.widget.easyguide.support;

import android.view.View;

/**
 * Told when a guide is shown or dismissed, and when one of its highlighted views is tapped.
 */
public interface OnStateChangedListener {

    void onShow();

    void onDismiss();

    void onHighLightClick(View view);
}
