package com.pelvaren.architecture.base.common;

import androidx.annotation.LayoutRes;

/**
 * Contract of a screen (activity or fragment) built from one layout resource.
 */
public interface IActivity {

    /**
     * The layout of the screen; 0 means the screen sets up its content itself.
     */
    @LayoutRes
    int getLayoutId();
}
