/*
 * Mirrors Retrofit's Call but enqueues with the package's own Callback, and getCall exposes the
 * wrapped Retrofit call for code that needs it directly.
 */
package com.pelvaren.http.callAdapter;

import com.pelvaren.http.callback.Callback;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Response;

public interface CompletableCall<T> extends Cloneable {
    Call<T> getCall();
    void cancel();
    CompletableCall<T> clone();
    void enqueue(Callback<T> callback);
    Response<T> execute() throws IOException;
    Request request();
    Timeout timeout();
    boolean isExecuted();
    boolean isCanceled();
}
