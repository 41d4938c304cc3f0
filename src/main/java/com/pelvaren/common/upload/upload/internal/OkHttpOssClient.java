/*
 * Runs uploads on one background thread. upload() queues the bean, post() builds an OSS PostObject
 * multipart form and sends it synchronously with OkHttp, and the outcome goes to the
 * IUploadCallback given at construction. init() must have built httpClient before a post runs;
 * OssManager.upload calls it each time. Posts run one at a time in the order they were queued, and
 * callbacks arrive on that worker thread.
 */
package com.pelvaren.common.upload.upload.internal;

import android.text.TextUtils;

import com.pelvaren.common.upload.upload.bean.DefaultPendingUploadBean;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OSS client over OkHttp: uploads go as form posts to the endpoint and policy that the upload
 * configuration names.
 */
public class OkHttpOssClient implements IOssClient {
    private static final long TIMEOUT_SECONDS = 60;

    private static final String ENDPOINT_KEY = "endpoint";

    /**
     * volatile, so a client built by init() on a caller's thread is seen by the executor thread.
     */
    private volatile OkHttpClient httpClient;
    /**
     * One thread means at most one post in flight, in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final IUploadCallback callback;

    public OkHttpOssClient(IUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init() {
        // Repeated calls keep the existing client.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Posts the picture as an OSS PostObject form: the extra params (key), the authorisation
     * fields other than the endpoint, then the file. A picture that is missing, or a bean without
     * endpoint, is not sent. The callback hears whether the server stored it.
     */
    @Override
    public void upload(DefaultPendingUploadBean bean) {
        executor.execute(() -> {
            if (post(bean)) {
                // The response body is not read, so the URL and the server callback body are
                // reported as null.
                callback.onUploadSuccess(bean.getBusinessId(), null, bean.getObjectKey(), null);
            } else {
                // A missing endpoint, a missing file, a non-2xx reply and a network error all give
                // this same code and reason.
                callback.onUploadFailed(-1, bean.getBusinessId(), bean.getObjectKey(), "upload failed");
            }
        });
    }

    private boolean post(DefaultPendingUploadBean bean) {
        Map<String, String> auth = bean.getAuthMap();
        String endpoint = auth == null ? null : auth.get(ENDPOINT_KEY);
        File file = bean.getPicturePath() == null ? null : new File(bean.getPicturePath());
        // An auth map without "endpoint", a null path or a path that is not a file ends the post
        // before any network work.
        if (TextUtils.isEmpty(endpoint) || file == null || !file.isFile()) {
            return false;
        }
        if (!endpoint.startsWith("http://") && !endpoint.startsWith("https://")) {
            endpoint = "https://" + endpoint;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Extra params come first, so a "key" supplied there is the key OSS uses.
        addFields(form, bean.getExtraParams());
        for (Map.Entry<String, String> entry : auth.entrySet()) {
            if (!ENDPOINT_KEY.equals(entry.getKey()) && entry.getValue() != null) {
                form.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // Without a "key" in the extra params, the object key is used, or the file name when the
        // object key is null.
        if (bean.getExtraParams() == null || !bean.getExtraParams().containsKey("key")) {
            form.addFormDataPart("key", bean.getObjectKey() == null ? file.getName() : bean.getObjectKey());
        }
        // This asks OSS to answer 200 on success rather than its default 204. Either counts as
        // success below.
        form.addFormDataPart("success_action_status", "200");
        // OSS requires the file to be the last field of the form.
        form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        Request request = new Request.Builder().url(endpoint).post(form.build()).build();
        // try-with-resources closes the response; isSuccessful means a 2xx status.
        try (Response response = httpClient.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * A null map adds nothing, and entries with null values are skipped.
     */
    private static void addFields(MultipartBody.Builder form, Map<String, String> fields) {
        if (fields == null) {
            return;
        }
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (entry.getValue() != null) {
                form.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
    }
}
