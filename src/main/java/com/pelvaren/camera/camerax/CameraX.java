package com.pelvaren.camera.camerax;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.pelvaren.camera.aspect.AspectSurfaceView;
import com.pelvaren.camera.callback.ICameraInterfaceCallBack;
import com.pelvaren.camera.camerav1.CameraV1;

/**
 * The CAMERAX choice of CameraPreview, kept thin: androidx.camera is not part of this build (only
 * PreviewView is, as a stand-in), so this backend does its work through the CameraV1 primitives
 * (android.hardware.Camera). It puts an AspectSurfaceView inside the PreviewView and runs CameraV1
 * on it; the preview starts once that surface exists. Like a CameraX use-case binding, the camera
 * is closed when the given activity is destroyed.
 */
public class CameraX extends CameraV1 {

    public CameraX(Context context, @Nullable FragmentActivity activity, PreviewView previewView,
                   @Nullable ICameraInterfaceCallBack callBack) {
        super(context, addSurfaceView(previewView), callBack);
        if (activity != null) {
            activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    closeCamera();
                }
            });
        }
    }

    private static SurfaceView addSurfaceView(PreviewView previewView) {
        AspectSurfaceView surfaceView = new AspectSurfaceView(previewView.getContext());
        previewView.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return surfaceView;
    }
}
