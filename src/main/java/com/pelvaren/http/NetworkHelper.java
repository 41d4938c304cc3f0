package com.pelvaren.http;

import com.pelvaren.http.exception.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for request observables: the request runs on the io scheduler, the result comes
 * back on the main thread, and any failure arrives as an {@link com.pelvaren.http.exception.ApiException}.
 * Both fields do the same; the repositories use both names.
 */
@SuppressWarnings("rawtypes")
public class NetworkHelper {

    public static final ObservableTransformer SCHEDULER = create();

    public static final ObservableTransformer transformer = SCHEDULER;

    private static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream
                .onErrorResumeNext((Function<Throwable, ObservableSource<T>>) throwable ->
                        Observable.error(ExceptionHandle.toApiException(throwable)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
