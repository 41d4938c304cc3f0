/*
 * Implements XUpdate's HTTP proxy on a single OkHttpClient. asyncGet builds a GET with query
 * parameters and asyncPost builds a form POST; both go through request, which runs the call on
 * OkHttp's threads and posts the body text or the error to the main thread. download streams the
 * response into path/fileName, posting start, progress and result callbacks. It records the Call
 * in downloads by URL so cancelDownload can cancel it. The map is concurrent because entries are
 * added on the calling thread and removed on OkHttp's callback threads.
 */
package com.renrobex.base.update;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network side of XUpdate: version requests and the download of a new APK. Results are
 * delivered on the main thread.
 */
public class XHttpUpdateHttpServiceImpl implements IUpdateHttpService {

    /**
     * One client serves all requests, so they share its connection pool and dispatcher threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Callbacks are posted through this handler so that XUpdate receives them on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Running downloads by URL, so cancelDownload can stop them.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // parse returns null for text that is not a well-formed http or https URL. That error is
        // reported at once on the calling thread, not posted.
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value becomes text through String.valueOf, so {version: 12} gives ?version=12
            // and a null value is sent as the text null.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        request(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Request.Builder.url throws IllegalArgumentException for a malformed url, so here such a
        // url fails in the caller instead of reaching onError.
        request(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void request(Request request, IUpdateHttpService.Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body is reported as an IOException naming the
                    // status, e.g. HTTP 404.
                    if (!response.isSuccessful() || body == null) {
                        IOException e = new IOException("HTTP " + response.code());
                        mainHandler.post(() -> callBack.onError(e));
                        return;
                    }
                    // string() reads the whole body on this background thread; only the finished
                    // text is handed to the main thread.
                    String result = body.string();
                    mainHandler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull IUpdateHttpService.DownloadCallback callback) {
        Call call = client.newCall(new Request.Builder().url(url).get().build());
        // Registered before enqueue so cancelDownload can find the call at once. A second download
        // of the same url replaces the earlier entry.
        downloads.put(url, call);
        // Posted before enqueue, so onStart is queued on the main thread ahead of every progress
        // or result post.
        mainHandler.post(callback::onStart);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure before any response, including a cancel before the headers arrive,
                // also drops the entry.
                downloads.remove(url);
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(path);
                    // The directory is created only when absent. If mkdirs returns false, the
                    // download fails with an IOException.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + path);
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length; in that case no
                    // progress is posted.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Fraction from 0 to 1, e.g. 4096 of 16384 bytes gives 0.25. The
                                // float cast avoids integer division.
                                float progress = done / (float) total;
                                // One post per read, each with its own captured progress value.
                                mainHandler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Posted after both streams have closed, so the file is complete when
                    // onSuccess receives it.
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    // A call cancelled during the read fails with an IOException and reaches
                    // onError here.
                    mainHandler.post(() -> callback.onError(e));
                } finally {
                    // Runs on success and failure alike, so no finished call stays in the map.
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // remove both takes the call out and returns it, so a second cancel for the same url finds
        // nothing and does nothing.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
