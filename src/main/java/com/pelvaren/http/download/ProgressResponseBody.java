/*
 * Wraps a ResponseBody so that every read from its stream passes onProgress the running byte
 * count, the expected length, and whether the end was reached.
 */
package com.pelvaren.http.download;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public abstract class ProgressResponseBody extends ResponseBody {

    public final ResponseBody responseBody;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = Objects.requireNonNull(responseBody, "responseBody == null");
    }

    @WorkerThread
    public abstract void onProgress(long fileSizeDownloaded, long totalSize, boolean done);

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is created once and reused, so repeated source() calls share one
        // stream and one running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalRead = 0;
            public long totalLength = -1;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                final long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks the end of the stream and adds nothing. For a 16384-byte body
                // read as 8192, 8192, -1, the reports are (8192,16384,false), (16384,16384,false)
                // and (16384,16384,true).
                totalRead += bytesRead != -1 ? bytesRead : 0;
                if (totalLength == -1) {
                    // An unknown length stays -1, so it is asked for again on each read.
                    totalLength = contentLength();
                }
                onProgress(totalRead, totalLength, bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
