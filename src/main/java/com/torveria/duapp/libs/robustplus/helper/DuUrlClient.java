/*
 * Fetches a URL by racing several HTTP attempts and returning the first success. request gives a
 * HttpURLConnection GET a head start of sysPreemptiveMs; if that attempt has not succeeded by
 * then, OkHttp requests to the main URL and, when valid, a backup URL are submitted alongside it,
 * and whichever succeeds first wins. Each attempt turns its status code and body stream into a
 * Response2 through a ResponseParser. Failures are collected in completion order and attached to
 * the returned response as otherErrors, and unfinished attempts are cancelled before request
 * returns.
 */
package com.torveria.duapp.libs.robustplus.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import zenrolor.UrlConnectionWeaver;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.thread.NamedThreadPoolExecutor;

public class DuUrlClient {
    /**
     * How long request waits for the system connection alone before starting the OkHttp attempts;
     * with 0 it only takes a result that has already finished.
     */
    private final long sysPreemptiveMs;
    private final ExecutorService executor;

    public DuUrlClient(long sysPreemptiveMs, @Nullable ExecutorService executor) {
        this.sysPreemptiveMs = sysPreemptiveMs;
        // Without a supplied executor, a pool with no core threads, no thread cap and a
        // SynchronousQueue is built, so each task starts at once on an idle or new thread and idle
        // threads exit after 60 seconds; this lets every attempt in a request run in parallel.
        if (executor == null)
            executor = new NamedThreadPoolExecutor(
                    0,
                    Integer.MAX_VALUE,
                    60L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    "\u200bcom.torveria.duapp.libs.robustplus.helper.DuUrlClient");
        this.executor = executor;
    }

    /**
     * Outcome of one attempt: success with data, or failure with an error text; tag names the
     * attempt that produced it.
     */
    public final static class Response2<T> {
        public final boolean success;
        @Nullable
        public final T data;
        @Nullable
        public final String error;
        @NotNull
        public final String tag;
        /**
         * Starts as an immutable empty list; request replaces it with the failures from the other
         * attempts.
         */
        public List<Response2<T>> otherErrors = Collections.emptyList();

        public Response2(
                boolean success,
                @Nullable T data,
                @Nullable String error,
                @NotNull String tag) {
            this.success = success;
            this.data = data;
            this.error = error;
            this.tag = tag;
        }

        public static <T> Response2<T> failure(String error, String tag) {
            return new Response2<>(false, null, error, tag);
        }

        @NotNull
        public final String buildErrorSummary() {
            StringBuilder sb = new StringBuilder();
            if (!success) {
                sb.append(tag).append(":").append(error).append(";");
            }
            if (otherErrors != null) {
                for (Response2<T> res : otherErrors) {
                    sb.append(res.tag).append(":").append(res.error).append(";");
                }
            }
            return sb.toString();
        }

        @NotNull
        @Override
        public String toString() {
            return "Response{" +
                    "success=" + success +
                    ", tag='" + tag + '\'' +
                    ", data=" + data +
                    ", otherErrors=[" + buildErrorSummary() +
                    "]}";
        }
    }

    /**
     * 判断HTTP链接是否成功
     */
    public static boolean isHttpOK(int responseCode) {
        // Only 2xx counts: 204 passes, while 304 and 404 do not.
        return responseCode >= 200 && responseCode < 300;
    }

    public OkHttpClient getOkHttp() throws InterruptedException {
        // Builds a new client on every call; nothing is kept on this object.
        return new OkHttpClient();
    }


    /**
     * 读取流并转成字符串。
     */
    public static String readString(InputStream stream) throws IOException {
        // Uses the platform default charset, and readLine strips line terminators, so a body
        // "a\nb" comes back as "ab". The stream is closed through the reader at the end.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
        String result;
        StringBuilder sb = new StringBuilder();
        while ((result = bufferedReader.readLine()) != null) {
            sb.append(result);
        }
        bufferedReader.close();
        return sb.toString();
    }

    public interface ResponseParser<T> {
        @NotNull
        Response2<T> parse(
                int responseCode,
                InputStream inputStream,
                String tag
        ) throws IOException;
    }

    public static final class StringResponseHandler implements ResponseParser<String> {
        @NotNull
        @Override
        public final Response2<String> parse(
                int responseCode,
                InputStream inputStream,
                String tag
        ) throws IOException {
            // Non-2xx responses become failures without the body being read, e.g. error "http
            // status 404".
            if (!isHttpOK(responseCode)) {
                return new Response2<>(false, null, "http status " + responseCode, tag);
            }
            String body = readString(inputStream);
            return new Response2<>(true, body, null, tag);
        }
    }

    @NotNull
    public final Response2<String> request(
            @NotNull String url,
            @Nullable String backupUrl
    ) throws InterruptedException {
        // Convenience form that returns the body text as data.
        return request(url, backupUrl, new StringResponseHandler());
    }

    /**
     * 注：调用本方法会消耗responseBody
     */
    public <T> Response2<T> requestOkHttp(
            String url,
            DuUrlClient.ResponseParser<T> handler,
            String tag) throws InterruptedException {
        OkHttpClient client = getOkHttp();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // try-with-resources closes the response once parse returns, so the parser must finish
        // reading the stream before then.
        try (Response response = client.newCall(request).execute()) {
            return handler.parse(response.code(), response.body().byteStream(), tag);
        } catch (IOException e) {
            // Network and parse IOExceptions become failures under the given tag instead of being
            // thrown.
            return Response2.failure(e.toString(), tag);
        }
    }

    public <T> Response2<T> requestUrlConnection(
            String url,
            DuUrlClient.ResponseParser<T> handler) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) UrlConnectionWeaver.openConnection(new URL(url));
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(false);
            // Connect and read each time out after 10 seconds, which surfaces as an IOException
            // caught below.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            int statusCode = urlConnection.getResponseCode();
            // Any status outside 2xx reads the error stream, which HttpURLConnection may return
            // as null.
            InputStream inputStream = isHttpOK(statusCode) ?
                    urlConnection.getInputStream() :
                    urlConnection.getErrorStream();
            // This path always uses the tag system_network.
            return handler.parse(statusCode, inputStream, "system_network");
        } catch (IOException e) {
            return Response2.failure(e.toString(), "system_network");
        } finally {
            if (urlConnection != null) {
                try {
                    // The connection is closed after parsing, so the parser must read all it needs
                    // first; errors while disconnecting are ignored.
                    urlConnection.disconnect();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    @NotNull
    public final <T> Response2<T> request(
            @NotNull String url,
            @Nullable String backupUrl,
            @NotNull DuUrlClient.ResponseParser<T> handler
    ) throws InterruptedException {
        // Every submitted future is recorded here so the finally block can cancel those still
        // running.
        List<Future<Response2<T>>> futureList = new ArrayList<>();
        try {
            ExecutorCompletionService completionService = new ExecutorCompletionService(executor);
            List<Response2<T>> errors = new ArrayList<>();
            // 1. 提交系统请求
            futureList.add(completionService.submit(() -> {
                return requestUrlConnection(url, handler);
            }));
            // 2. 等待系统请求结果，如果有超时、链接失败、未返回错误
            Future<Response2<T>> future = completionService.poll(sysPreemptiveMs,
                    TimeUnit.MILLISECONDS);
            // A null future means the system attempt is still running; it stays in futureList and
            // is collected by the loop below. A success here returns at once with an empty
            // otherErrors.
            if (future != null) {
                try {
                    Response2<T> rsp = future.get();
                    if (rsp.success) {
                        return rsp;
                    } else {
                        errors.add(rsp);
                    }
                } catch (ExecutionException e) {
                    // An exception thrown inside a task arrives wrapped; the cause's text is
                    // recorded under unexpected_error.
                    Throwable cause = e.getCause();
                    String error = cause != null ? cause.toString() : e.toString();
                    errors.add(Response2.failure(error, "unexpected_error"));
                }
            }
            // 3. 提交其他可用请求
            futureList.add(completionService.submit(() -> {
                return requestOkHttp(url, handler, "du_network_main");
            }));
            // The backup attempt runs only when backupUrl is non-null and OkHttp can parse it. The
            // main URL gets no such check, and an invalid one fails inside its task and is
            // recorded as unexpected_error.
            if (backupUrl != null && HttpUrl.parse(backupUrl) != null) {
                futureList.add(completionService.submit(() -> {
                    return requestOkHttp(backupUrl, handler, "du_network_backup");
                }));
            }
            // 4. 等待其他请求返回
            while (errors.size() < futureList.size()) {
                try {
                    Future<Response2<T>> taskFuture = completionService.take();
                    Response2<T> response = taskFuture.get();
                    if (response.success) {
                        response.otherErrors = errors;
                        return response;
                    } else {
                        errors.add(response);
                    }
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    String error = cause != null ? cause.toString() : e.toString();
                    errors.add(Response2.failure(error, "unexpected_error"));
                }
            }
            if (errors.isEmpty()) {
                return Response2.failure("unknown error!", "unexpected_error");
            } else {
                // When every attempt fails, the earliest failure becomes the result, which is the
                // system one if it failed during the head start, and the rest are attached as its
                // otherErrors.
                Response2<T> first = errors.remove(0);
                first.otherErrors = errors;
                return first;
            }
        } finally {
            // 取消所有任务
            for (Future<?> future : futureList) {
                // Runs on every exit, including an InterruptedException from poll or take;
                // cancel(true) interrupts attempts still in flight, such as a slow system request
                // after OkHttp won.
                if (!future.isDone() && !future.isCancelled()) {
                    try {
                        future.cancel(true);
                    } catch (Throwable ignore) {

                    }
                }
            }
        }
    }
}
