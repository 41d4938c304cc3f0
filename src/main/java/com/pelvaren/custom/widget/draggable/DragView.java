/*
 * A frame that can be dragged over its parent. Intercepting lets touches reach child views until
 * the finger moves further than the system touch slop, then takes over the gesture. Moves set the
 * view's X and Y inside the parent's bounds, and on release an animation slides it to the left or
 * right edge. A touch that never passed the slop counts as a click.
 */
package com.pelvaren.custom.widget.draggable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A floating button container the user can drag around inside its parent. A touch that moves
 * further than the touch slop drags it instead of clicking its content; on release it glides to
 * the nearer side edge of the parent.
 */
public class DragView extends FrameLayout {

    private final int touchSlop;
    /**
     * Raw screen coordinates, because the view moves under the finger and coordinates relative to
     * the view would shift with it.
     */
    private float downRawX;
    private float downRawY;
    /**
     * The view's position at the touch down; each move is applied as an offset from it.
     */
    private float startX;
    private float startY;
    private boolean dragging;

    public DragView(@NonNull Context context) {
        this(context, null);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returns false so children still get the down and can react to a plain tap. Once
                // a move passes the slop, true takes over the gesture and the children receive a
                // cancel.
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return movedBeyondSlop(ev);
            default:
                return dragging;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down; recording again stores the same values.
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || movedBeyondSlop(event)) {
                    // New position = start + finger travel: for startX 100, a down at raw x 300
                    // and a finger now at 340, X becomes 140.
                    moveTo(startX + event.getRawX() - downRawX, startY + event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToEdge();
                } else {
                    performClick();
                }
                // Reset on every up or cancel so the next gesture starts as a possible click.
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapToEdge();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startDrag(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
        animate().cancel();
    }

    private boolean movedBeyondSlop(MotionEvent event) {
        // Sets dragging only once per gesture, and asks ancestors not to intercept so a scrolling
        // parent does not take the drag.
        if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Clamps to the parent: with a parent width of 1080 and a view width of 120, maxX is 960,
        // so x 1000 becomes 960. If the view is wider than its parent, maxX is negative and X ends
        // at 0.
        float maxX = parent.getWidth() - getWidth();
        float maxY = parent.getHeight() - getHeight();
        setX(Math.max(0, Math.min(maxX, x)));
        setY(Math.max(0, Math.min(maxY, y)));
    }

    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // Compares the view's center with the parent's center: X 400 with width 120 gives center
        // 460 < 540, so the view goes to 0.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // startDrag cancels this animation, so a new touch stops a glide part way.
        animate().x(targetX).setDuration(200).start();
    }
}
