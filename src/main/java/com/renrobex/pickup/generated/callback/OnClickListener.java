package com.renrobex.pickup.generated.callback;

import android.view.View;

/**
 * Forwards a click to a {@link Listener} together with a fixed position id.
 *
 * @see View.OnClickListener
 */
public final class OnClickListener implements View.OnClickListener {

    /**
     * 委托
     */
    public final Listener listener;

    /**
     * 位置索引
     */
    public final int position;

    /**
     * @param listener 委托
     * @param position 位置
     */
    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The same position is passed on every click, so one Listener can serve several views and
        // tell them apart by it.
        listener._internalCallbackOnClick(position, view);
    }

    /**
     * @see View.OnClickListener
     */
    public interface Listener {

        void _internalCallbackOnClick(int position, View view);
    }
}
