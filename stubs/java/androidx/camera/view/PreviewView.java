/*
 * Stand-in for PreviewView of androidx.camera:camera-view, which Maven Central serves only in versions
 * that need a newer androidx.core than this build can use. Written from the library's documented
 * public API; only what this app calls.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the camera preview: the camera code places its preview surface inside it, filling it.
 */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
