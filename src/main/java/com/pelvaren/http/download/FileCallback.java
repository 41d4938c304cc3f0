/*
 * Retrofit callback for downloads. On a response it wraps the body so that byte counts come back
 * as throttled onProgress calls, lets the subclass write the data out through saveFile, and then
 * reports onSuccess or onError. A response and a network failure both end with onComplete.
 */
package com.pelvaren.http.download;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FileCallback implements Callback<ResponseBody> {
    public final boolean overwrite;
    public final float progressThreshold;

    public FileCallback(boolean overwrite, float progressThreshold) {
        this.overwrite = overwrite;
        this.progressThreshold = progressThreshold;
    }

    @WorkerThread
    @Nullable
    public abstract File saveFile(ResponseBody body) throws IOException;
    public abstract void onStart();
    public abstract void onProgress(long fileSizeDownloaded, long totalSize, boolean done);
    public abstract void onSuccess(File file);
    public abstract void onError(Throwable t);
    public abstract void onComplete();

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            // Without a body nothing is saved and the download is reported as an error.
            if (body == null) {
                // Retrofit leaves body() null for non-2xx responses, so an HTTP error status also
                // lands here, and its code goes into the message.
                throw new IOException("Response has no body, HTTP " + response.code());
            }

            File file = saveFile(new ProgressResponseBody(body){
                public long lastProgress;
                @Override
                public void onProgress(long fileSizeDownloaded, long totalSize, boolean done) {
                    // Reports only when more than totalSize * progressThreshold bytes have arrived
                    // since the last report, or at the end. With 1000 bytes and 0.1, a report
                    // fires once each further 100 bytes are passed. An unknown length of -1 makes
                    // the limit negative, so every read reports.
                    if (fileSizeDownloaded - lastProgress > totalSize * progressThreshold || done) {
                        lastProgress = fileSizeDownloaded;
                        FileCallback.this.onProgress(fileSizeDownloaded, totalSize, done);
                    }
                }
            });
            onSuccess(file);
        } catch (Throwable t) {
            onError(t);
        }
        onComplete();
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        onError(t);
        onComplete();
    }
}
