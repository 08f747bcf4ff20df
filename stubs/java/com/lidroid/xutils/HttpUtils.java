// Stand-in for the xUtils 2 library, written from the app's calls: asynchronous HTTP requests handed on to OkHttp.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The request runs on OkHttp's threads; every callback is posted to the main thread, in the order onStart, onLoading
 * (uploads only), then onSuccess (status below 300, redirects followed, body as text) or onFailure (other status:
 * code = status, msg = reason; no response: code 0, msg = the error's message). GET sends no body parameters.
 */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;

    /** connTimeout (ms) is used as both the connect and the read timeout. */
    public HttpUtils(int connTimeout) {
        client = CLIENT.newBuilder().connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        Request.Builder request = new Request.Builder().url(url)
                .method(method.name(), method == HttpRequest.HttpMethod.GET ? null : new ProgressBody(params.createBody(), callBack));
        for (Header header : params.getHeaders()) {
            request.addHeader(header.getName(), header.getValue());
        }
        MAIN.post(callBack::onStart);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new HttpException(0, e.getMessage()));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (r.code() < 300) {
                        final ResponseInfo<T> info = new ResponseInfo<T>(r.code(), (T) r.body().string());
                        MAIN.post(() -> callBack.onSuccess(info));
                    } else {
                        fail(new HttpException(r.code(), r.message()));
                    }
                } catch (IOException e) {
                    fail(new HttpException(0, e.getMessage()));
                }
            }

            private void fail(final HttpException error) {
                MAIN.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        });
    }

    /** Passes the body on and reports the bytes written as upload progress. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final RequestCallBack<?> callBack;

        ProgressBody(RequestBody body, RequestCallBack<?> callBack) {
            this.body = body;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long current;
                private long reported;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    current += byteCount;
                    long now = SystemClock.uptimeMillis();
                    if (current == total || now - reported >= 1000) {
                        reported = now;
                        final long sent = current;
                        MAIN.post(() -> callBack.onLoading(total, sent, true));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
