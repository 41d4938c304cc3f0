package com.pelvaren.architecture.base.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.extension.SingleLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's view models. It holds the repository, the subscriptions of its requests
 * (disposed when the view model is cleared) and one-off UI events (toast text, loading shown or
 * hidden) that the screen observes and displays. The event methods may be called from any thread.
 *
 * @param <M> type of the repository
 */
public abstract class BaseViewModel<M extends BaseRepository> extends AndroidViewModel {

    protected M model;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SingleLiveData<String> toastEvent = new SingleLiveData<>();
    private final SingleLiveData<Boolean> loadingEvent = new SingleLiveData<>();

    public BaseViewModel(M model) {
        super(BaseApplication.getInstance());
        this.model = model;
    }

    /**
     * Asks the screen to show the text as a toast. Empty text is ignored.
     */
    public void showToast(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        toastEvent.postValue(text);
    }

    /**
     * Asks the screen to show its loading indicator.
     */
    public void showLoading() {
        loadingEvent.postValue(true);
    }

    /**
     * Asks the screen to hide its loading indicator.
     */
    public void dismissLoading() {
        loadingEvent.postValue(false);
    }

    /**
     * Toast texts, each delivered once.
     */
    public LiveData<String> getToastEvent() {
        return toastEvent;
    }

    /**
     * true to show, false to hide the loading indicator.
     */
    public LiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }

    /**
     * Keeps the subscription until the view model is cleared.
     */
    public void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * Hands a request's outcome back to the screen that asked for it.
     */
    public interface RequestListener<T> {
        void requestCallback(boolean success, T data);
    }
}
