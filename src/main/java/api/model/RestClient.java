/*
 * Builds and caches the networking stack: three OkHttpClient instances (API, web and image) and
 * several Retrofit instances that all share the API client. The singleton from getInstance creates
 * each object lazily, on first use through its getter. Each client create method takes a builder
 * from OkHttpCore, adds cookie jars, listeners and interceptor lists from AppConfig2, then hands
 * build() to NetOKAspect.aroundBuild. Base URLs come from AppPreferences unless debug mode is on
 * or the stored value is empty, in which case HostManager's current host entry is used. Every
 * Retrofit except the server one copies the server Retrofit's callback executor, so creating any
 * of them first creates the server Retrofit and the API client.
 */
package api.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.helper.ee.DuHelper;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.interceptor.HttpRequestInterceptor;
import com.torveria.duapp.common.helper.net.interceptor.UAFactory;
import com.torveria.duapp.common.helper.net.interceptor.WebRequestInterceptor;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.okhttp.OkHttpCore;

import app.cookie.CookieStore;
import app.debug.HostConfig;
import app.debug.HostManager;
import app.gson.GsonConverterFactory2;
import app.http.JsonConverterFactory;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import config.AppConfig2;
import prefs.AppPreferences;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.ConnectHealthListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RestClient {
    /**
     * Set only by getInstance; stays null if the constructor throws.
     */
    public static RestClient instance;
    public static ArrayList interceptorList;
    /**
     * One static part per build() call site (web, API, image); each is paired with its own builder
     * in makeJoinPoint just before the build.
     */
    public static final JoinPoint.StaticPart webBuildCall;
    public static final JoinPoint.StaticPart apiBuildCall;
    public static final JoinPoint.StaticPart imageBuildCall;
    public static final String tag;

    public volatile boolean initialized;
    /**
     * Lazily built Retrofit instances; volatile so a value written by one thread is visible to
     * others reading the field.
     */
    public volatile Retrofit serverRetrofit;
    public volatile Retrofit legacyRetrofit;
    public volatile Retrofit javaRetrofit;
    public volatile Retrofit dewuJavaRetrofit;
    public volatile Retrofit phpRetrofit;
    public volatile OkHttpClient imageClient;
    public volatile OkHttpClient apiClient;
    public volatile OkHttpClient webClient;

    /**
     * Passed to getConnectHealthListener when the API client is built.
     */
    public Context context;

    static {
        // join points for the OkHttpClient.Builder.build() calls woven through NetOKAspect
        JoinPointFactory joinPointFactory = new JoinPointFactory(RestClient.class, "RestClient.java");
        webBuildCall = joinPointFactory.createSignature("method-call", joinPointFactory.createJoinPoint("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"));
        apiBuildCall = joinPointFactory.createSignature("method-call", joinPointFactory.createJoinPoint("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"));
        imageBuildCall = joinPointFactory.createSignature("method-call", joinPointFactory.createJoinPoint("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"));
        DuHelper.getWxAppKey();
        tag = RestClient.class.getSimpleName();
    }

    /**
     * Synchronized, so concurrent first calls create one instance; if construction throws, the
     * stack trace is printed and null is returned, and the next call tries again.
     */
    public synchronized static RestClient getInstance() {
        try {
            if (instance == null) {
                instance = new RestClient();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Double-checked creation: the unlocked read returns fast once built, and the second null
     * check inside the lock stops two threads from both building a client.
     */
    public final OkHttpClient getWebClient() {
        if (webClient == null) {
            synchronized (this) {
                if (webClient == null) {
                    webClient = createWebClient();
                }
            }
        }
        return webClient;
    }


    /**
     * Lazily creates the image client on the first call, without taking a lock.
     */
    public final OkHttpClient getImageClient() {
        if (imageClient == null) {
            imageClient = createImageClient();
        }
        return imageClient;
    }

    /**
     * The other Retrofit create methods call this to borrow its callback executor, which in turn
     * forces creation of the API client.
     */
    public final Retrofit getServerRetrofit() {
        if (serverRetrofit == null) {
            serverRetrofit = createServerRetrofit();
        }
        return serverRetrofit;
    }

    @Deprecated
    public final Retrofit getLegacyRetrofit() {
        if (this.legacyRetrofit == null) {
            this.legacyRetrofit = createLegacyRetrofit();
        }
        return this.legacyRetrofit;
    }

    @NonNull
    public final OkHttpClient getApiClient() {
        if (this.apiClient == null) {
            synchronized (this) {
                if (this.apiClient == null) {
                    this.apiClient = createApiClient();
                }
            }
        }
        return this.apiClient;
    }

    /**
     * Uses the Java host, JsonConverterFactory for non-String types and the shared API client.
     */
    public final Retrofit createLegacyRetrofit() {
        Executor taskExecutor = getServerRetrofit().callbackExecutor();
        // Retrofit asks converter factories in the order added; StringConverterFactory answers
        // only for String, so a String return type is read raw and every other type falls through
        // to the next factory.
        Retrofit.Builder legacyBuilder = new Retrofit.Builder()
                .baseUrl(getJavaHost())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(new JsonConverterFactory());
        if (AppConfig2.debugMode) {
        }
        legacyBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Delivers callbacks on the same executor as the server Retrofit; when it is null, the
        // builder's default is kept.
        if (taskExecutor != null) {
            legacyBuilder.callbackExecutor(taskExecutor);
        }
        return legacyBuilder.client(getApiClient())
                .build();
    }

    /**
     * Same setup as the Java Retrofit, but with the base URL from getDewuJavaHost and a Gson
     * converter.
     */
    public final Retrofit createDewuJavaRetrofit() {
        Executor callbackExecutor = getServerRetrofit().callbackExecutor();
        Retrofit.Builder dewuJavaBuilder = new Retrofit.Builder()
                .baseUrl(getDewuJavaHost())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory2.create(GsonHelper.getGson()));
        if (AppConfig2.debugMode) {
        }
        dewuJavaBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        if (callbackExecutor != null) {
            dewuJavaBuilder.callbackExecutor(callbackExecutor);
        }

        return dewuJavaBuilder.client(getApiClient())
                .build();
    }

    /**
     * The stored "dewuJavaHost" value is used only outside debug mode and when it is non-empty;
     * otherwise the DEWU_JAVA entry of the current HostManager host is used.
     */
    public static String getDewuJavaHost() {
        String dewuJavaHost = AppPreferences.preferences.getString("dewuJavaHost", "");

        if (AppConfig2.debugMode || TextUtils.isEmpty(dewuJavaHost)) {
            int index = HostManager.hostIndex;
            ArrayList hosts = HostManager.hosts;
            // An out-of-range index is reset to 0 before the read. For example, with 2 hosts and
            // hostIndex 2, it becomes 0. This writes the shared HostManager.hostIndex, so later
            // lookups also see 0. With an empty host list, get(0) throws
            // IndexOutOfBoundsException.
            if (index >= hosts.size()) {
                HostManager.hostIndex = 0;
            }
            Map hostMap = ((HostConfig) hosts.get(HostManager.hostIndex)).getHostMap();
            // Null if the host map has no DEWU_JAVA entry.
            dewuJavaHost = (String)hostMap.get("DEWU_JAVA");

        }
        return dewuJavaHost;
    }


    /**
     * Ignores preferences and always takes the DEWU_PHP entry of the current HostManager host,
     * with the same index reset as getDewuJavaHost.
     */
    public final Retrofit createPhpRetrofit() {

        Executor cacheExecutor = getServerRetrofit().callbackExecutor();

        Retrofit.Builder phpBuilder = new Retrofit.Builder();
        int hostIndex = HostManager.hostIndex;
        ArrayList hostList = HostManager.hosts;
        if (hostIndex >= hostList.size()) {
            HostManager.hostIndex = 0;
        }
        Map hostMap = ((HostConfig)hostList.get(HostManager.hostIndex)).getHostMap();
        phpBuilder.baseUrl((String)hostMap.get("DEWU_PHP"))
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory2.create(GsonHelper.getGson()));
        if (AppConfig2.debugMode) {

        }
        phpBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        if (cacheExecutor != null) {
            phpBuilder.callbackExecutor(cacheExecutor);
        }

        return phpBuilder.client(getApiClient())
                .build();
    }

    /**
     * Same base URL as the legacy Retrofit, but with the Gson converter from GsonHelper instead of
     * JsonConverterFactory.
     */
    public final Retrofit createJavaRetrofit() {
        Executor taskExecutor = getServerRetrofit().callbackExecutor();
        Retrofit.Builder gsonBuilder = new Retrofit.Builder()
                .baseUrl(getJavaHost())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory2.create(GsonHelper.getGson()));
        if (AppConfig2.debugMode) {
        }
        gsonBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        if (taskExecutor != null) {
            gsonBuilder.callbackExecutor(taskExecutor);
        }
        return gsonBuilder.client(getApiClient())
                .build();
    }

    /**
     * With debugMode false and a stored "javaHost", the stored value is returned unchanged. With
     * debugMode true, HostManager.getJavaHost() is returned even if a value is stored.
     */
    public static String getJavaHost() {
        String javaHost = AppPreferences.preferences.getString("javaHost", "");
        return ((AppConfig2.debugMode || TextUtils.isEmpty(javaHost))) ? HostManager.getJavaHost() : javaHost;
    }

    /**
     * Reads "serverUrl" under the same rule and falls back to HostManager.getPhpHost(). It sets no
     * callback executor, so Retrofit's platform default is the one the other instances copy.
     */
    public final Retrofit createServerRetrofit() {
        Retrofit.Builder jsonBuilder = new Retrofit.Builder();
        String str = AppPreferences.preferences.getString("serverUrl", "");
        return jsonBuilder
                .baseUrl(((AppConfig2.debugMode || TextUtils.isEmpty(str))) ? HostManager.getPhpHost() : str)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory2.create(GsonHelper.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getApiClient())
                .build();
    }

    /**
     * Adds the user-agent interceptor first, then any image interceptors from
     * AppConfig2.ShumeiHeaderKey in list order. Any Throwable from these steps or the build is
     * rethrown unchanged.
     */
    public final OkHttpClient createImageClient() {
        try {
            OkHttpClient.Builder iBuilder = OkHttpCore.INSTANCE.getClientBuilder("image");

            iBuilder.addInterceptor(UAFactory.create("duappImage"));


            List<Interceptor> imageInterceptors = AppConfig2.ShumeiHeaderKey.getImageInterceptors();
            if (imageInterceptors != null && !imageInterceptors.isEmpty()) {
                Iterator it = imageInterceptors.iterator();
                while (it.hasNext()) {
                    iBuilder.addInterceptor((Interceptor) it.next());
                }
            }

            // build() runs through NetOKAspect
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(imageBuildCall, this, iBuilder);
            NetOKAspect aspect = NetOKAspect.aspectOf();
            // The closure gets this instance, the builder and the join point, and aroundBuild
            // returns the built client that the cast expects.
            Object[] closureState = {this, iBuilder, joinPoint};
            return (OkHttpClient) aspect.aroundBuild(new OkHttpBuildStepThree(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Each call makes a new cookie jar and, if one is provided, attaches a connect-health event
     * listener. OkHttp runs application interceptors in the order added. In debug mode the debug
     * interceptors therefore run before HttpRequestInterceptor, then the api interceptors, then
     * the extras from applyInterceptors. Network interceptors run later, once per network request.
     */
    @NonNull
    public final OkHttpClient createApiClient() {
        try {
            OkHttpClient.Builder apiBuilder = OkHttpCore.INSTANCE.getClientBuilder("api")
                    .cookieJar(createCookieJar());
            ConnectHealthListener conn = AppConfig2.ShumeiHeaderKey.getConnectHealthListener(context);
            if (conn != null) {
                apiBuilder.eventListener(conn);
            }
            if (AppConfig2.debugMode) {
                List<Interceptor> list = AppConfig2.interceptorConfig.getDebugInterceptors();
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();

                    while (it.hasNext()) {
                        apiBuilder.addInterceptor((Interceptor) it.next());
                    }
                }

            }

            apiBuilder.addInterceptor(new HttpRequestInterceptor());
            List<Interceptor> apiInterceptors = AppConfig2.ShumeiHeaderKey.getApiInterceptors();
            List<Interceptor> apiNetworkInterceptors = AppConfig2.ShumeiHeaderKey.getApiNetworkInterceptors();
            if (apiInterceptors != null && !apiInterceptors.isEmpty()) {
                Iterator it = apiInterceptors.iterator();
                while (it.hasNext()) {
                    apiBuilder.addInterceptor((Interceptor) it.next());
                }
            }

            if (apiNetworkInterceptors != null && !apiNetworkInterceptors.isEmpty()) {
                Iterator it = apiNetworkInterceptors.iterator();
                while (it.hasNext()) {
                    apiBuilder.addNetworkInterceptor((Interceptor) it.next());
                }
            }

            if (AppConfig2.debugMode) {
                applyInterceptors(apiBuilder);
            }

            // build() runs through NetOKAspect
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(apiBuildCall, this, apiBuilder);
            NetOKAspect aspect = NetOKAspect.aspectOf();
            Object[] closureState = {this, apiBuilder, joinPoint};
            OkHttpClient client = (OkHttpClient) aspect.aroundBuild(new OkHttpBuildStepOne(closureState).linkClosureAndJoinPoint(4112));
            // Gives the finished client to AppConfig2.ShumeiHeaderKey before returning it for
            // getApiClient to cache.
            AppConfig2.ShumeiHeaderKey.onClientCreated(client);

            return client;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Each call builds a new jar with its own CookieStore and CookieMmkvStore objects, so the API
     * and web clients hold separate jar instances.
     */
    @NonNull
    public static CookieJarImpl createCookieJar() {
        CookieStore cookieStore = new CookieStore();
        CookieMmkvStore mmkvStore = new CookieMmkvStore();
        CookieJarImpl cookieJar = new CookieJarImpl();
        cookieJar.memoryJar = cookieStore;
        cookieJar.persistentStore = mmkvStore;
        AppConfig2.logger.log("cookiejar", "\u521d\u59cb\u5316\u4e0d\u4e0d\u52a0\u8f7d\u6240\u6709 cookie");
        AppConfig2.logger.log("cookiejar", "\u4e0d\u4f7f\u7528 synchronized \u65b9\u6cd5(\u65b0)");
        return cookieJar;
    }


    /**
     * Uses the same "api" builder profile and cookie-jar setup as the API client, but with
     * WebRequestInterceptor, the web interceptor list and no event listener. It also assigns
     * webClient itself, so getWebClient's assignment writes the same value.
     */
    public final OkHttpClient createWebClient() {
        try {
            OkHttpClient.Builder builder = OkHttpCore.INSTANCE.getClientBuilder("api");

            //cookie
            builder.cookieJar(createCookieJar());

            if (AppConfig2.debugMode) {
                List<Interceptor> list = AppConfig2.interceptorConfig.getDebugInterceptors();
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();

                    while (it.hasNext()) {
                        builder.addInterceptor((Interceptor) it.next());

                    }
                }

            }

            builder.addInterceptor(new WebRequestInterceptor());
            List<Interceptor> webInterceptors = AppConfig2.ShumeiHeaderKey.getWebInterceptors();
            if (webInterceptors != null && !webInterceptors.isEmpty()) {
                Iterator it = webInterceptors.iterator();
                while (it.hasNext()) {
                    builder.addInterceptor((Interceptor) it.next());
                }
            }
            if (AppConfig2.debugMode) {
                applyInterceptors(builder);
            }
            // build() runs through NetOKAspect
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(webBuildCall, this, builder);
            NetOKAspect aspect = NetOKAspect.aspectOf();
            Object[] closureState = {this, builder, joinPoint};
            webClient = (OkHttpClient) aspect.aroundBuild(new OkHttpBuildStepTwo(closureState).linkClosureAndJoinPoint(4112));
            return webClient;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Extra interceptors are added as application interceptors. Common ones are added as network
     * interceptors, so they see each network request, redirects included. A non-null proxy
     * selector replaces the builder's.
     */
    public static void applyInterceptors(OkHttpClient.Builder okHttpBuilder) {
        List<Interceptor> list = AppConfig2.interceptorConfig.getCommonInterceptors();
        List<Interceptor> list2 = AppConfig2.interceptorConfig.getExtraInterceptors();
        if (list2 != null && !list2.isEmpty()) {
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                okHttpBuilder.addInterceptor((Interceptor) it.next());
            }
        }
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                okHttpBuilder.addNetworkInterceptor((Interceptor) it.next());
            }
        }
        ProxySelector proxySelector = AppConfig2.interceptorConfig.getProxySelector();
        if (proxySelector != null) {
            okHttpBuilder.proxySelector(proxySelector);
        }
    }

    // rethrows a checked Throwable from the woven build() call without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. The RuntimeException
        // return type lets callers write throw sneakyThrow(t) to end the method.
        throw (T) thrown;
    }

    /**
     * Only responseBodyConverter is overridden, so request bodies are left to later factories.
     * Returning null for any type other than exactly String.class tells Retrofit to try the next
     * factory.
     */
    public static final class StringConverterFactory extends Converter.Factory {
        @Override
        public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == String.class) {
                return new StringBodyConverter();
            }
            return null;
        }

        public static final class StringBodyConverter implements Converter<ResponseBody, String> {
            @Override
            public final String convert(ResponseBody value) throws IOException {
                // ResponseBody.string() reads the whole body into memory and closes it.
                return value.string();
            }
        }
    }

}
