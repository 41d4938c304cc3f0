package com.pelvaren.custom.widget.tablayout.listener;

import androidx.annotation.NonNull;

import com.pelvaren.custom.widget.tablayout.viewpager.IOnPageChangeCallback;

/**
 * For page holders that report no page changes themselves (a plain fragment container): after
 * the wrapped listener has shown the page, the selection is reported to callback (the tab bar) as
 * a pager would.
 */
public class OnViewPagerSelectListenerWrapper implements OnViewPagerSelectListener {

    private final OnViewPagerSelectListener listener;
    private final IOnPageChangeCallback callback;

    public OnViewPagerSelectListenerWrapper(@NonNull OnViewPagerSelectListener listener,
                                            @NonNull IOnPageChangeCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void selectPage(int position, boolean smoothScroll) {
        listener.selectPage(position, smoothScroll);
        callback.onPageSelected(position);
    }
}
