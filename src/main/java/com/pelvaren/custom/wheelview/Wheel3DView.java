package com.pelvaren.custom.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link WheelView} drawn like a turning drum: entries shrink and fade as they move away from
 * the middle band.
 */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Wheel3DView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Entries whose title and value are the given texts.
     */
    public void setDataArray(@Nullable String[] titles) {
        List<WheelBean> list = new ArrayList<>();
        if (titles != null) {
            for (String title : titles) {
                list.add(new WheelBean(title, title));
            }
        }
        setData(list);
    }

    @Override
    protected int itemAlpha(float distance) {
        float angle = (float) Math.min(Math.PI / 2, distance * Math.PI / (VISIBLE_COUNT + 1));
        return (int) (255 * Math.max(0.3f, Math.cos(angle)));
    }

    @Override
    protected void drawItem(Canvas canvas, String title, float centerX, float centerY, float distance) {
        float angle = (float) Math.min(Math.PI / 2, distance * Math.PI / (VISIBLE_COUNT + 1));
        float scale = (float) Math.cos(angle);
        if (scale <= 0.05f) {
            return;
        }
        float middleY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The drum's surface: an entry at an angle sits closer to the middle than a flat list
        // would put it.
        float drumY = middleY + (float) Math.sin(angle) * Math.signum(centerY - middleY)
                * itemHeight * (VISIBLE_COUNT + 1) / (float) Math.PI;
        int save = canvas.save();
        canvas.scale(1f, scale, centerX, drumY);
        super.drawItem(canvas, title, centerX, drumY, distance);
        canvas.restoreToCount(save);
    }
}
