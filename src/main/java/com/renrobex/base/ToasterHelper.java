/*
 * Shows bottom-anchored toasts through the Toaster library in five looks: error, info, success,
 * warn, white and a black variant. Each show method returns early on null or empty text, fills a
 * ToastParams and passes it to Toaster.show. All of them take their vertical position from the
 * shared toastYOffset field. The Any methods accept arbitrary objects and reach the text methods
 * through toSafeString.
 */
package com.renrobex.base;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.BlackToastStyle;
import com.hjq.toast.style.CustomToastStyle;
import com.hjq.toast.style.WhiteToastStyle;
import com.pelvaren.architecture.base.common.BaseApplication;

public class ToasterHelper {

    /**
     * Reads toastYOffset on each getYOffset call rather than copying it, so a later change to the
     * field also moves black toasts.
     */
    public static class CustomerBlackToastStyle extends BlackToastStyle {
        @Override
        public int getGravity() {
            return Gravity.BOTTOM;
        }

        @Override
        public int getYOffset() {
            return toastYOffset;
        }
    }

    /**
     * 86 dp converted to pixels once, at class load; for example, density 3.0 gives 258 px.
     * BaseApplication.getInstance() must already return a usable object when this class is first touched.
     * The field is public and not final, so reassigning it moves every later toast.
     */
    public static int toastYOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            86, BaseApplication.getInstance().getResources().getDisplayMetrics());

    /**
     * TextUtils.isEmpty is true for both null and "", so neither shows a toast.
     */
    public static void showErrorToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = msg;
        // Arguments are layout, gravity, horizontal offset 0 and vertical offset, so the toast
        // sits toastYOffset pixels above the bottom edge.
        params.style = new CustomToastStyle(R.layout.toast_error, Gravity.BOTTOM, 0, toastYOffset);
        Toaster.show(params);
    }

    public static void showInfoToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = msg;
        params.style = new CustomToastStyle(R.layout.toast_info, Gravity.BOTTOM, 0, toastYOffset);
        Toaster.show(params);
    }

    public static void showSuccessToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = msg;
        params.style = new CustomToastStyle(R.layout.toast_success, Gravity.BOTTOM, 0, toastYOffset);
        Toaster.show(params);
    }

    /**
     * Takes a CharSequence, so styled text reaches the toast without being flattened to a String.
     */
    public static void showBlackToast(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = msg;
        params.style = new CustomerBlackToastStyle();
        Toaster.show(params);
    }


    public static void showWarnToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = msg;
        params.style = new CustomToastStyle(R.layout.toast_warn, Gravity.BOTTOM, 0, toastYOffset);
        Toaster.show(params);
    }

    public static void showWhiteToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = msg;
        params.style = new WhiteToastStyle();
        // Unlike the other methods, the position is set through Toaster.setGravity before showing,
        // not on the style object.
        Toaster.setGravity(Gravity.BOTTOM, 0, toastYOffset);
        Toaster.show(params);
    }


    /**
     * Never returns null: a null argument becomes the literal text "null".
     */
    public static CharSequence toSafeString(Object obj) {
        return obj != null ? obj.toString() : "null";
    }


    public static void showErrorAny(Object msg) {
        // Because null is rejected here, toSafeString's "null" text is never shown. An object
        // whose toString is empty still shows nothing, since showErrorToast drops it.
        if (msg == null) {
            return;
        }
        showErrorToast(toSafeString(msg).toString());
    }

    public static void showInfoAny(Object msg) {
        if (msg == null) {
            return;
        }
        showInfoToast(toSafeString(msg).toString());
    }

    public static void showBlackAny(Object msg) {
        if (msg == null) {
            return;
        }
        // Passes the CharSequence through without calling toString again, matching
        // showBlackToast's parameter type.
        showBlackToast(toSafeString(msg));
    }
}
