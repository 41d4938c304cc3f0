/*
 * Adapts a Retrofit Call so that enqueue reports through the package Callback, with every
 * notification posted to callbackExecutor instead of the network thread. An enqueued call first
 * gets onStart, then either onResponse or onFailure, and onComplete after either one. The
 * synchronous and query methods pass straight through to the wrapped delegate.
 */
package com.pelvaren.http.callAdapter;

import androidx.annotation.NonNull;

import com.pelvaren.http.callback.Callback;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Response;

final class DefaultCompletableCall<T> implements CompletableCall<T> {
    public final Executor callbackExecutor;
    public final Call<T> delegate;

    public DefaultCompletableCall(Executor callbackExecutor, Call<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final com.pelvaren.http.callback.Callback<T> callback) {
        Objects.requireNonNull(callback, "callback == null");
        // onStart is posted before the network call is queued, so on an executor that runs tasks
        // in order it reaches the callback ahead of any result.
        callbackExecutor.execute(() -> notifyStart(callback));
        delegate.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull final retrofit2.Response<T> response) {
                callbackExecutor.execute(() -> notifyResponse(callback, response));
            }

            private void notifyResponse(com.pelvaren.http.callback.Callback<T> callback, retrofit2.Response<T> response) {
                // Cancellation is checked when the response task runs on the executor, not when
                // the network layer delivered the response, so a cancel in between still turns
                // that response into a failure.
                if (delegate.isCanceled()) {
                    // A canceled call is reported as a failure.
                    callback.onFailure(delegate, new IOException("Canceled"));
                } else {
                    callback.onResponse(delegate, response);
                }
                // onComplete follows both branches, so callers can release per-request state in
                // one place.
                callback.onComplete(delegate);
            }


            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull final Throwable t) {
                callbackExecutor.execute(() -> notifyFailure(callback, t));
            }

            private void notifyFailure(com.pelvaren.http.callback.Callback<T> callback, Throwable t) {
                callback.onFailure(delegate, t);
                callback.onComplete(delegate);
            }
        });
    }

    @Override public CompletableCall<T> clone() {
        // A Retrofit call runs only once, so this clones the delegate to get a fresh call that can
        // be enqueued again, keeping the same callback executor.
        return new DefaultCompletableCall<>(callbackExecutor, delegate.clone());
    }

    private void notifyStart(Callback<T> callback) {
        callback.onStart(delegate);
    }

    @Override
    public Request request() {
        return delegate.request();
    }
    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }
    @Override public boolean isCanceled() {
        return delegate.isCanceled();
    }
    @Override
    public void cancel() {
        delegate.cancel();
    }
    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }
    @Override
    public Call<T> getCall() {
        return delegate;
    }
    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
