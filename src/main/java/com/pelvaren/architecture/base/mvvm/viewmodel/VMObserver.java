package com.pelvaren.architecture.base.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.architecture.base.mvvm.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Observer of a request made by a view model. The subscription lives until the view model is
 * cleared; the view model's loading indicator is shown while the request runs (unless the
 * loading mode is {@link LoadingMode#NONE}). Each result goes to the consumer; an error, or an
 * exception thrown by the consumer, goes to the error consumer when one is given, otherwise (or
 * when that one fails too) it is posted to {@link RequestManager} for the visible screen to
 * show.
 *
 * @param <T> type of the result
 */
public class VMObserver<T> implements Observer<T> {

    private final BaseViewModel<?> viewModel;
    private final LoadingMode loadingMode;
    private final Consumer<T> onNext;
    @Nullable
    private final Consumer<Throwable> onError;
    private Disposable disposable;

    public VMObserver(BaseViewModel<?> viewModel, Consumer<T> onNext) {
        this(viewModel, LoadingMode.DIALOG, onNext, null);
    }

    public VMObserver(BaseViewModel<?> viewModel, LoadingMode loadingMode, Consumer<T> onNext) {
        this(viewModel, loadingMode, onNext, null);
    }

    public VMObserver(BaseViewModel<?> viewModel, Consumer<T> onNext, @Nullable Consumer<Throwable> onError) {
        this(viewModel, LoadingMode.DIALOG, onNext, onError);
    }

    public VMObserver(BaseViewModel<?> viewModel, LoadingMode loadingMode, Consumer<T> onNext,
                      @Nullable Consumer<Throwable> onError) {
        this.viewModel = viewModel;
        this.loadingMode = loadingMode;
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
        viewModel.addDisposable(d);
        if (loadingMode != LoadingMode.NONE) {
            viewModel.showLoading();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        try {
            onNext.accept(t);
        } catch (Exception e) {
            // The consumer failed: stop the stream and report it like a request error.
            if (disposable != null) {
                disposable.dispose();
            }
            onError(e);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismissLoading();
        if (onError != null) {
            try {
                onError.accept(e);
                return;
            } catch (Exception handlerError) {
                RequestManager.getInstance().postError(handlerError);
                return;
            }
        }
        RequestManager.getInstance().postError(e);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingMode != LoadingMode.NONE) {
            viewModel.dismissLoading();
        }
    }

    /**
     * Whether a request shows the view model's loading indicator.
     */
    public enum LoadingMode {
        /**
         * The loading indicator shows while the request runs.
         */
        DIALOG,
        /**
         * The request runs without a loading indicator.
         */
        NONE
    }
}
