package com.pelvaren.architecture.base.mvvm;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Shared channel for request errors: view models post the errors of their requests here and the
 * visible screen subscribes to show them.
 */
public class RequestManager {

    private final Subject<Throwable> errorSubject = PublishSubject.<Throwable>create().toSerialized();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Hands a request error to every current subscriber. Errors posted while nobody subscribes are
     * dropped.
     */
    public void postError(Throwable throwable) {
        if (throwable != null) {
            errorSubject.onNext(throwable);
        }
    }

    public Observable<Throwable> getErrorSubject() {
        return errorSubject;
    }

    private static final class Holder {
        private static final RequestManager INSTANCE = new RequestManager();
    }
}
