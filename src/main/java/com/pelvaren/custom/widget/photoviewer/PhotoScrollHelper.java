/*
 * Lets a PhotoView at normal zoom be dragged upward with one finger, up to a given offset, while
 * each event still reaches the view's own zoom attacher. attach swaps in a listener that calls
 * handleTouch, which first forwards the event to the attacher. Multi-touch and zoomed-in states
 * are left to the attacher; a one-finger vertical move past a small threshold moves the view and
 * claims the gesture from the parent. translationY, lastTouchY and dragging carry state across the
 * events of a gesture. reset puts the attacher back as listener and animates the view to zero, but
 * only after attach has set active.
 */
package com.pelvaren.custom.widget.photoviewer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoScrollHelper {

    public boolean active;
    public float translationY = 0f;
    public float lastTouchY;
    public boolean dragging = false;


    private boolean handleTouch(View.OnTouchListener originalListener, PhotoView photoView,
                                float maxDragOffset, View view, MotionEvent event) {
        // The attacher sees the event first so pinch and double-tap zoom keep working. Its result
        // is returned whenever this helper does not take the event itself.
        boolean originalHandled = false;

        if (originalListener != null) {
            originalHandled = originalListener.onTouch(view, event);
        }

        float scale = photoView.getScale();
        int pointerCount = event.getPointerCount();
        boolean isMultiTouch = pointerCount > 1;

        // With two or more pointers the drag stops and the parent may intercept again, so a pinch
        // is never mixed with the vertical drag.
        if (isMultiTouch) {
            dragging = false;
            if (view.getParent() != null) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return originalHandled;
        }

        // Above scale 1 the image is zoomed and panning belongs to the attacher, so no drag is
        // started or continued.
        if (scale > 1.0f) {
            dragging = false;
            return originalHandled;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used because the view itself moves during the drag, and a
                // view-relative Y would shift with every translation.
                lastTouchY = event.getRawY();
                dragging = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float currentY = event.getRawY();
                    float deltaY = currentY - lastTouchY;

                    // An 8 px dead zone keeps taps and jitter from moving the view. lastTouchY is
                    // not updated below it, so small moves add up until they cross the threshold.
                    if (Math.abs(deltaY) > 8f) {
                        if (view.getParent() != null) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        // The result is clamped to [-maxDragOffset, 0], so the view only moves up.
                        // Example: translationY -50 with deltaY +80 gives 30, clamped to 0. With
                        // maxDragOffset 200, translationY -190 and deltaY -40 give -230, clamped
                        // to -200.
                        float newTranslation = translationY + deltaY;

                        if (newTranslation > 0f) {
                            newTranslation = 0f;
                        } else if (newTranslation < -maxDragOffset) {
                            newTranslation = -maxDragOffset;
                        }


                        translationY = newTranslation;
                        photoView.setTranslationY(translationY);
                        lastTouchY = currentY;
                        // The move counts as consumed even when the attacher did not handle it.
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (photoView.getParent() != null) {
                    photoView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        return originalHandled;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void reset(PhotoView photoView) {
        // Does nothing unless attach ran since the last reset, so repeated calls do not restart
        // the animation.
        if (photoView == null || !active) return;
        active = false;
        photoView.setOnTouchListener(photoView.getAttacher());

        if (translationY != 0f) {
            // The view animates back over 200 ms only when it is displaced. The field drops to 0
            // at once, so a new drag measures from 0 even while the animation is still running.
            photoView.animate().translationY(0f).setDuration(200).start();
        }
        translationY = 0f;
        dragging = false;
        lastTouchY = 0f;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attach(PhotoView photoView, float maxDragOffset) {
        if (photoView == null) return;
        active = true;
        View.OnTouchListener originalListener = photoView.getAttacher();
        photoView.setOnTouchListener((view, event) ->
                PhotoScrollHelper.this.handleTouch(originalListener, photoView, maxDragOffset, view, event)
        );
    }
}
