/*
 * Fetches configuration text over HTTP and reports each outcome as a ConfigResponse instead of
 * throwing I/O errors. fetchConfig sends a GET through the OkHttpClient from createClient and
 * hands the status code and body stream to StringResponseParser, which reads 2xx bodies and turns
 * other codes into failures. Every response carries a tag naming the route that produced it.
 */
package app.netconfig;

import app.thread.NamedThreadPoolExecutor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 配置中心使用的 Http 客户端
 */
public class ConfigHttpClient {
    public final ExecutorService executor;

    public ConfigHttpClient(@Nullable ThreadPoolExecutor threadPoolExecutor) {
        // A null pool falls back to a NamedThreadPoolExecutor given zero core threads, an
        // Integer.MAX_VALUE maximum, a 60-second idle time and a SynchronousQueue.
        this.executor = threadPoolExecutor == null ? new NamedThreadPoolExecutor(0, 2147483647, 60L, TimeUnit.SECONDS, new SynchronousQueue(), "\u200bcom.torveria.duapp.libs.configcenter.util.DuUrlClient") : threadPoolExecutor;
    }

    public OkHttpClient createClient() throws InterruptedException {
        throw null;
    }

    public final ConfigHttpClient.ConfigResponse fetchConfig(String url, ConfigHttpClient.StringResponseParser responseParser, String from) throws InterruptedException {
        OkHttpClient client = this.createClient();
        Request request = (new Request.Builder()).url(url).build();
        try {
            Response response = client.newCall(request).execute();
            Throwable failure = null;
            try {
                // An IOException from the parser, for example while reading the body, propagates
                // to the outer catch and becomes a failed response, just like a network error.
                return responseParser.parse(response.code(), response.body().byteStream(), from);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // The response is closed on both paths; if closing fails after an earlier failure,
                // the close error is attached as suppressed, so the first cause is the one
                // rethrown.
                if (response != null) {
                    if (failure != null) {
                        try {
                            response.close();
                        } catch (Throwable suppressed) {
                            failure.addSuppressed(suppressed);
                        }
                    } else {
                        response.close();
                    }
                }

            }
        } catch (IOException e) {
            return new ConfigHttpClient.ConfigResponse<>(false, null, e.toString(), from);
        }
    }

    /**
     * One fetch outcome: a success flag, data or error text, and the route tag; otherErrors can
     * gather outcomes from other routes.
     */
    public static final class ConfigResponse<T> {
        public final boolean success;
        @Nullable
        public final T data;
        @Nullable
        public final String error;
        public final String tag;
        public List<ConfigHttpClient.ConfigResponse<T>> otherErrors = Collections.emptyList();

        public ConfigResponse(boolean success, @Nullable String data, @Nullable String error, String tag) {
            this.success = success;
            // The String argument is stored under T by an unchecked cast, so a reader expecting
            // another T type gets a ClassCastException when it uses data.
            this.data = (T) data;
            this.error = error;
            this.tag = tag;
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder errBuildMsg = new StringBuilder();
            // The result's own error appears only on failure, while every otherErrors entry is
            // listed whatever its success. Example: a failed system_network result with error http
            // status 500 and no others prints otherErrors=[system_network:http status 500;].
            if (!this.success) {
                errBuildMsg.append(this.tag);
                errBuildMsg.append(":");
                errBuildMsg.append(this.error);
                errBuildMsg.append(";");
            }

            if (this.otherErrors != null) {
                Iterator<ConfigResponse<T>> iterator = this.otherErrors.iterator();

                while (iterator.hasNext()) {
                    ConfigResponse<T> errB = iterator.next();
                    errBuildMsg.append(errB.tag);
                    errBuildMsg.append(":");
                    errBuildMsg.append(errB.error);
                    errBuildMsg.append(";");
                }
            }

            return "Response{success=" + this.success + ", tag='" + this.tag + '\'' + ", data=" + this.data + ", otherErrors=[" + errBuildMsg.toString() + "]}";
        }
    }

    public interface ResponseParser<T> {
    }

    public static final class StringResponseParser implements ResponseParser<String> {

        /** 2xx 时读取全部内容作为结果，否则返回失败 */
        @NotNull
        public final ConfigHttpClient.ConfigResponse<String> parse(int code, @Nullable InputStream inputStream, String from) throws IOException {
            String resultStr;
            // HTTP_OK and HTTP_MULT_CHOICE bound the range 200..299; a 204 with an empty body
            // yields an empty string.
            if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String string = null;
                while(true) {
                    string = bufferedReader.readLine();
                    if (string == null) {
                        break;
                    }

                    // readLine drops line terminators, so a body of a, newline, b yields ab.
                    sb.append(string);
                }

                bufferedReader.close();
                resultStr = sb.toString();
                return new ConfigHttpClient.ConfigResponse<String>(true, resultStr, null, from);
            } else {
                // Non-2xx codes leave the stream unread and report error text such as http status
                // 404.
                return new ConfigHttpClient.ConfigResponse<String>(false, null, "http status " + code, from);
            }
        }
    }
}
