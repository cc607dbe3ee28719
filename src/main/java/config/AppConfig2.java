package config;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.torveria.duapp.common.bean.BaseResponse;

import java.net.ProxySelector;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.ConnectHealthListener;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The network library's settings and hooks, set once by the app at start. Flags are off and hooks
 * add nothing until the app sets them; the defaults log and report through android.util.Log.
 */
public final class AppConfig2 {
    public static final AppConfig2 instance = new AppConfig2();

    public static Context context;

    /** Debug build: requests go to the debug hosts and failures are shown. */
    public static boolean debugMode;
    public static boolean isDebug;
    public static boolean debug;
    public static boolean debugEnabled;
    /** Leaves the risk fields (emulator, proxy, root) of device info out of requests. */
    public static boolean riskDisabled;
    public static boolean enabled;
    /** Rethrows a failure in a success callback instead of only reporting it. */
    public static boolean crashOnError;
    /** Logs the response headers of a failed call. */
    public static boolean captureHeaders;
    public static boolean toastFilteredErrors;
    public static boolean alwaysShowToast;
    public static boolean flag;

    public static Logger logger = new Logger();
    public static ErrorHandler errorHandler = new ErrorHandler();
    public static ErrorHandler errorReporter = errorHandler;
    public static Reporter reporter = new Reporter();
    public static NetworkHooks ShumeiHeaderKey = new NetworkHooks();
    public static DeviceInfo ShumeiDeviceInfo = new DeviceInfo();
    public static InterceptorConfig interceptorConfig = new InterceptorConfig();
    public static ResponseHandler responseHandler = new ResponseHandler();

    /** The network library's log, under the tag given with each message. */
    public static class Logger {
        public void log(String tag, String message) {
            Log.i(tag, message);
        }

        public void d(String tag, String message) {
            Log.d(tag, message);
        }

        public void debug(String tag, String message) {
            d(tag, message);
        }

        public void warn(String tag, String message) {
            Log.w(tag, message);
        }

        public void error(String message, Throwable throwable) {
            Log.e("DuHttp", message, throwable);
        }

        public void e(String message, Throwable throwable) {
            error(message, throwable);
        }
    }

    /** Turns failures into responses and reports them. */
    public static class ErrorHandler {
        /** A business error the server answered with. */
        public void record(int status, String message) {
            Log.w("DuHttp", "response status " + status + ": " + message);
        }

        /** The response a failed call hands its callback: status -100 with the failure's text. */
        public <T> BaseResponse<T> toResponse(Throwable throwable) {
            BaseResponse<T> response = new BaseResponse<>();
            response.status = -100;
            response.msg = throwable == null ? "" : String.valueOf(throwable.getMessage());
            return response;
        }

        public void report(Throwable throwable, Object response) {
            Log.e("DuHttp", "callback_error: " + response, throwable);
        }

        /** The app's own response for a failure it recognises; null leaves the failure to the caller. */
        public BaseResponse<?> toBaseResponse(Throwable throwable) {
            return null;
        }
    }

    /** Where the app looks at every API response before the caller does (DuApiProcessor). */
    public static class ResponseHandler {
        private final ResponseInterceptor interceptor = new ResponseInterceptor();

        public ResponseInterceptor getInterceptor() {
            return interceptor;
        }
    }

    /** Passes the responses on unchanged until the app sets its own. */
    public static class ResponseInterceptor {
        public <T> io.reactivex.ObservableSource<T> intercept(io.reactivex.Observable<T> responses) {
            return responses;
        }
    }

    public static class Reporter {
        public void report(Throwable throwable, String name, Map<String, String> params) {
            Log.e("DuHttp", name + ": " + params, throwable);
        }
    }

    /** What the app adds to the HTTP clients: interceptors, cookies and a connection listener. */
    public static class NetworkHooks {
        public List<Interceptor> getApiInterceptors() {
            return Collections.emptyList();
        }

        public List<Interceptor> getApiNetworkInterceptors() {
            return Collections.emptyList();
        }

        public List<Interceptor> getWebInterceptors() {
            return Collections.emptyList();
        }

        public List<Interceptor> getImageInterceptors() {
            return Collections.emptyList();
        }

        public List<Cookie> loadExtraCookies(HttpUrl url) {
            return Collections.emptyList();
        }

        public ConnectHealthListener getConnectHealthListener(Context context) {
            return null;
        }

        public void onClientCreated(OkHttpClient client) {
        }
    }

    public static class InterceptorConfig {
        public List<Interceptor> getCommonInterceptors() {
            return Collections.emptyList();
        }

        public List<Interceptor> getDebugInterceptors() {
            return Collections.emptyList();
        }

        public List<Interceptor> getExtraInterceptors() {
            return Collections.emptyList();
        }

        public ProxySelector getProxySelector() {
            return null;
        }
    }

    /** The device fields sent with requests. */
    public static class DeviceInfo {
        public String uuid = "";
        public String channel = "";
        public String appVersion = "";
        public String userAgent = "";
        public String shumeiId = "";
        public String sk = "";
        public String deviceTrait = "";
        /** Extra text that the request signature carries, and the signed-in user's token. */
        public String signExtra = "";
        public String loginToken = "";

        public String getUuid() {
            return uuid;
        }

        public String getChannel() {
            return channel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getUa() {
            return userAgent;
        }

        public String getShumeiId() {
            return shumeiId;
        }

        public String getSk() {
            return sk;
        }

        public String getDeviceTrait() {
            return deviceTrait;
        }

        public String getSignExtra() {
            return signExtra;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getBrand() {
            return Build.BRAND;
        }

        public String getDeviceBrand() {
            return getBrand();
        }

        public String getDeviceModel() {
            return Build.MODEL;
        }

        public String getUdid() {
            return uuid;
        }

        public String getEmu() {
            String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
            return fingerprint.contains("generic") || fingerprint.contains("emulator") ? "1" : "0";
        }

        public String getProxy() {
            return System.getProperty("http.proxyHost") == null ? "0" : "1";
        }

        public String getRoot() {
            return new java.io.File("/system/xbin/su").exists() || new java.io.File("/system/bin/su").exists() ? "1" : "0";
        }
    }
}
