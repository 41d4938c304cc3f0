/*
 * Connects the auth page's web engine to WebAuthActivity. File inputs are passed to
 * showFileChooser using only the first accept type. Camera requests from the page first need the
 * app's CAMERA permission. Once that permission is granted, only the video-capture resource is
 * passed back to the page.
 */
package com.renrobex.mine.view.auth;

import android.Manifest;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.renrobex.base.AppHelper;

import java.util.ArrayList;
import java.util.List;

class WebAuthChromeClient extends WebChromeClient {

    public WebAuthChromeClient(WebAuthActivity activity) {
        this.activity = activity;
    }
    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (Build.VERSION.SDK_INT >= 21) {
            String acceptType = null;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                acceptType = acceptTypes[0];
            }
            this.activity.showFileChooser(acceptType, valueCallback);
        }
        return true;
    }
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
        super.openFileChooser(valueCallback, s, s1);
    }
    /**
     * A null request is ignored. Otherwise the page's request waits in a PermissionGrantCallback
     * until the user answers.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        if (permissionRequest != null) {
            AppHelper.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, new PermissionGrantCallback(permissionRequest));
        }
    }

    public static void grantPermissionRequest(PermissionRequest request) {
        grantRequestedResources(request);
    }

    /**
     * Example: resources [VIDEO_CAPTURE, AUDIO_CAPTURE] grant only VIDEO_CAPTURE. [AUDIO_CAPTURE]
     * alone, or no resources at all, leads to a deny.
     */
    public static void grantRequestedResources(PermissionRequest request) {
        List<String> granted = new ArrayList<>();
        String[] resources = request.getResources();
        if (resources != null) {
            for (String resource : resources) {
                if (android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    granted.add(resource);
                }
            }
        }
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }

    public final WebAuthActivity activity;

}
