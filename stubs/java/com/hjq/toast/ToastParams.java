/*
 * Stand-in for Toaster (getActivity, JitPack com.github.getActivity:Toaster 12.x), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

/**
 * What one toast shows and how; a null style means the global style.
 */
public class ToastParams {

    /** Text to show. */
    public CharSequence text;

    /** Style of this toast only (null: the style given to Toaster). */
    public IToastStyle<?> style;
}
