package com.pelvaren.http.callback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Result of a CompletableCall. onStart comes first, then onResponse or onFailure, then onComplete
 * after either outcome.
 */
public interface Callback<T> {

    void onStart(Call<T> call);

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);

    void onComplete(Call<T> call);
}
