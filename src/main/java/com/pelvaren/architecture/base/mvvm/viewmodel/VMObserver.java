package com.pelvaren.architecture.base.mvvm.viewmodel;

import androidx.annotation.NonNull;

import com.pelvaren.architecture.base.mvvm.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Observer of a request made by a view model. The subscription lives until the view model is
 * cleared; the view model's loading indicator is shown while the request runs. Each result goes
 * to the consumer; an error, or an exception thrown by the consumer, is posted to
 * {@link RequestManager} for the visible screen to show.
 *
 * @param <T> type of the result
 */
public class VMObserver<T> implements Observer<T> {

    private final BaseViewModel<?> viewModel;
    private final Consumer<T> onNext;
    private Disposable disposable;

    public VMObserver(BaseViewModel<?> viewModel, Consumer<T> onNext) {
        this.viewModel = viewModel;
        this.onNext = onNext;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
        viewModel.addDisposable(d);
        viewModel.showLoading();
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
        viewModel.dismissLoading();
        RequestManager.getInstance().postError(e);
    }

    @Override
    public void onComplete() {
        viewModel.dismissLoading();
    }
}
