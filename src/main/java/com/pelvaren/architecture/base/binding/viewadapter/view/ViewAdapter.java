package com.pelvaren.architecture.base.binding.viewadapter.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvaren.architecture.base.binding.command.BindingCommand;

import java.util.concurrent.TimeUnit;

/**
 * Binding adapters for any View.
 */
public class ViewAdapter {

    /**
     * Window in which further clicks are dropped when throttling is on.
     */
    public static final int CLICK_INTERVAL_SECONDS = 1;

    /**
     * Runs the command on each click of the view. With isThrottleFirst only the first click of
     * each {@link #CLICK_INTERVAL_SECONDS} window is passed on.
     */
    @SuppressLint("CheckResult")
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        if (isThrottleFirst) {
            RxView.clicks(view)
                    .throttleFirst(CLICK_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .subscribe(o -> clickCommand.execute());
        } else {
            RxView.clicks(view)
                    .subscribe(o -> clickCommand.execute());
        }
    }
}
