package jalnenix;

import app.selection.SelectionHolder;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;
import com.torveria.duapp.libs.widgetcollect.sls.core.parser.ResponseParser;

import java.util.Map;
import java.util.concurrent.Callable;

import log.callback2.LogCallback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sls.HttpRequest;
import sls.HttpTask;
import sls.LogItem;
import sls.LogResult;

/**
 * Runs one post on the sender's executor: sends the request with the task's client, parses the
 * answer and tells the task's callback. A 2xx answer, or one whose code is in the codes that must
 * not be retried (SelectionHolder.selectedIds, from "disableRetryCodes"), is the result; any other
 * answer or a network failure reaches the callback as a LogException and is thrown, so the poster
 * keeps the logs and tries again later.
 */
public final class HttpCallable<T extends LogItem, R extends LogResult> implements Callable<R> {

    public final HttpRequest request;
    public final ResponseParser<R> parser;
    public final HttpTask<T, R> task;

    public HttpCallable(HttpRequest request, ResponseParser<R> parser, HttpTask<T, R> task) {
        this.request = request;
        this.parser = parser;
        this.task = task;
    }

    @Override
    public R call() throws Exception {
        LogCallback<T, R> callback = task.callback == null ? null : task.callback.get();
        try {
            Request.Builder builder = new Request.Builder().url(request.url);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            String contentType = request.headers.get("Content-Type");
            RequestBody body = request.body == null ? null
                    : RequestBody.create(contentType == null ? null : MediaType.parse(contentType), request.body);
            builder.method(String.valueOf(request.method), body);
            R result;
            try (Response response = task.client.newCall(builder.build()).execute()) {
                result = parser.parse(response);
                result.statusCode = response.code();
            }
            if (!isAccepted(result.statusCode)) {
                throw new LogException(String.valueOf(result.statusCode), "log service answered " + result.statusCode, null, "");
            }
            if (callback != null) {
                callback.onSuccess(task.request, result);
            }
            return result;
        } catch (Exception e) {
            LogException error = e instanceof LogException ? (LogException) e : new LogException("", e.getMessage(), e, "");
            if (callback != null) {
                callback.onFailure(task.request, error);
            }
            throw error;
        }
    }

    private static boolean isAccepted(int statusCode) {
        return (statusCode >= 200 && statusCode < 300) || SelectionHolder.selectedIds.contains(statusCode);
    }
}
