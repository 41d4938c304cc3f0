package com.pelvaren.custom.rxbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on an RxJava subject. Events go out to the receivers subscribed at the time of
 * posting; nothing is kept for later subscribers.
 * <pre>
 * RxBus.getDefault().with(owner).ofType(AppEvent.class)
 *         .observeOn(AndroidSchedulers.mainThread())
 *         .bindLifecycle(bindLifecycle())
 *         .subscribe(onEvent, onError);
 * </pre>
 */
public final class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Sends event to every current receiver. Safe from any thread.
     */
    public void post(@NonNull Object event) {
        bus.onNext(event);
    }

    /**
     * Starts a subscription tied to owner: unless another lifecycle binding is given, it ends on
     * the event matching the one it was made in (onCreate to onDestroy, and so on).
     */
    public OwnerSubscription with(@NonNull LifecycleOwner owner) {
        return new OwnerSubscription(bus, owner);
    }

    /**
     * First step of a subscription: the owner is known, the event type not yet.
     */
    public static final class OwnerSubscription {
        private final Observable<Object> source;
        private final LifecycleOwner owner;

        OwnerSubscription(Observable<Object> source, LifecycleOwner owner) {
            this.source = source;
            this.owner = owner;
        }

        /**
         * Keeps only the events that are instances of type.
         */
        public <T> EventSubscription<T> ofType(@NonNull Class<T> type) {
            return new EventSubscription<>(source.ofType(type), owner);
        }
    }

    /**
     * Subscription to one event type, set up step by step and started by subscribe.
     */
    public static final class EventSubscription<T> {
        private Observable<T> observable;
        private final LifecycleOwner owner;
        private AutoDisposeConverter<T> converter;

        EventSubscription(Observable<T> observable, LifecycleOwner owner) {
            this.observable = observable;
            this.owner = owner;
        }

        public EventSubscription<T> subscribeOn(@NonNull Scheduler scheduler) {
            observable = observable.subscribeOn(scheduler);
            return this;
        }

        public EventSubscription<T> observeOn(@NonNull Scheduler scheduler) {
            observable = observable.observeOn(scheduler);
            return this;
        }

        /**
         * Ends the subscription by this converter instead of the owner's matching event.
         */
        public EventSubscription<T> bindLifecycle(@NonNull AutoDisposeConverter<T> converter) {
            this.converter = converter;
            return this;
        }

        public Disposable subscribe(@NonNull Consumer<? super T> onNext,
                                    @NonNull Consumer<? super Throwable> onError) {
            AutoDisposeConverter<T> lifecycle = converter != null ? converter
                    : AutoDispose.<T>autoDisposable(AndroidLifecycleScopeProvider.from(owner));
            return observable.as(lifecycle).subscribe(onNext, onError);
        }
    }
}
