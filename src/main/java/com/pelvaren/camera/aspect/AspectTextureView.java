package com.pelvaren.camera.aspect;

import android.content.Context;
import android.view.TextureView;

/**
 * A TextureView that keeps the aspect ratio of the camera preview: once a ratio is set it takes the
 * width it is offered and a height that matches the ratio. Without a ratio it measures as usual.
 */
public class AspectTextureView extends TextureView {
    private int ratioWidth;
    private int ratioHeight;

    public AspectTextureView(Context context) {
        super(context);
    }

    /**
     * Sizes are relative, so 1080x1920 and 9x16 give the same result. Zero or negative values
     * clear the ratio.
     */
    public void setAspectRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            width = 0;
            height = 0;
        }
        if (ratioWidth != width || ratioHeight != height) {
            ratioWidth = width;
            ratioHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * ratioHeight / ratioWidth);
    }
}
