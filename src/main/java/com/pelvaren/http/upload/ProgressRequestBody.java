/*
 * Wraps another RequestBody so that, as OkHttp writes the body, each chunk passing through reports
 * running progress to onProgress. writeTo sends the delegate's output through a counting
 * ForwardingSink inside a buffer, and content type and length come straight from the delegate.
 */
package com.pelvaren.http.upload;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 带进度的RequestBody
 */
public abstract class ProgressRequestBody extends RequestBody {

    public final RequestBody requestBody;

    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody) {
        Objects.requireNonNull(requestBody, "requestBody == null");

        this.requestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is built on each call, so a body written again starts counting from
        // zero.
        bufferedSink = Okio.buffer(wrapSink(sink));

        requestBody.writeTo(bufferedSink);

        //必须要调用flush
        bufferedSink.flush();
    }

    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            public long bytesWritten = 0L;
            public long contentLength = -1L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                bytesWritten += byteCount;

                // The length is fetched on the first write and then kept. If it is unknown (-1),
                // it is asked for again on every write and done stays false.
                if (contentLength == -1L) contentLength = contentLength();
                onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }

    @WorkerThread
    public abstract void onProgress(long totalBytesRead, long contentLength, boolean done);

}
