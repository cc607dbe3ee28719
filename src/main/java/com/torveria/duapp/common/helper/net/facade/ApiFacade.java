package com.torveria.duapp.common.helper.net.facade;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.common.helper.json.GsonHelper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import api.model.RestClient;
import api.model.SimpleErrorMsg;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import ui.state.Loadable;

/**
 * Runs the app's API calls: builds the Retrofit services for each host, subscribes to a call off
 * the main thread and reports its events to a NetCallback2 (onStart, the cached data when the
 * callback has a cache strategy, onSuccess or onBzError then onFailed, onFinish) while the callback is safe.
 * A response with status 200 is a success; any other status, or a failure, is an error.
 */
public class ApiFacade {
    private static final String TAG = "ApiFacade";
    private static final String CACHE_ID = "api_cache";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getTag() {
        return TAG;
    }

    // ---- services ----

    private static Retrofit javaRetrofit() {
        RestClient client = RestClient.getInstance();
        if (client.javaRetrofit == null) {
            synchronized (ApiFacade.class) {
                if (client.javaRetrofit == null) {
                    client.javaRetrofit = client.createJavaRetrofit();
                }
            }
        }
        return client.javaRetrofit;
    }

    private static Retrofit dewuJavaRetrofit() {
        RestClient client = RestClient.getInstance();
        if (client.dewuJavaRetrofit == null) {
            synchronized (ApiFacade.class) {
                if (client.dewuJavaRetrofit == null) {
                    client.dewuJavaRetrofit = client.createDewuJavaRetrofit();
                }
            }
        }
        return client.dewuJavaRetrofit;
    }

    /** A service on the server (PHP) host. */
    public static <T> T getApi(Class<T> cls) {
        return RestClient.getInstance().getServerRetrofit().create(cls);
    }

    /** A service on the Java host. */
    public static <T> T getJavaApi(Class<T> cls) {
        return javaRetrofit().create(cls);
    }

    /** A service on the Java gateway host. */
    public static <T> T getJavaGoApi(Class<T> cls) {
        return dewuJavaRetrofit().create(cls);
    }

    /** A service on the DEWU_JAVA host. */
    public static <T> T getDewuJavaApi(Class<T> cls) {
        return dewuJavaRetrofit().create(cls);
    }

    // ---- mappers and options ----

    /** Passes the response data on unchanged. */
    public static class DefaultMapper<T> implements ResultMapper<T, T> {
        @Nullable
        @Override
        public T apply(@NonNull T t) {
            return t;
        }
    }

    public static class DefaultResultMapper<T> extends DefaultMapper<T> {
    }

    /** Told when the cached data of a request has been delivered, or found missing. */
    public static class CacheCallback {
        public void onComplete() {
        }
    }

    /** Options of a request made through doRequestWithCache. */
    public static class RequestOptions extends CacheCallback {
    }

    // ---- requests ----

    public static <T> void doRequest(Observable<BaseResponse<T>> call, NetCallback2<T> callback) {
        execute(call, callback, new DefaultMapper<T>(), null, null);
    }

    public static <T> void doRequest(Observable<BaseResponse<T>> call, NetCallback2<T> callback, @Nullable Class<T> cls) {
        execute(call, callback, new DefaultMapper<T>(), cls, null);
    }

    public static <T, R> void doRequest(Observable<BaseResponse<T>> call, NetCallback2<R> callback,
                                        ResultMapper<T, R> mapper) {
        execute(call, callback, mapper, null, null);
    }

    public static <T, R> void doRequest(Observable<BaseResponse<T>> call, NetCallback2<R> callback,
                                        ResultMapper<T, R> mapper, @Nullable Class<R> cls) {
        execute(call, callback, mapper, cls, null);
    }

    /** As doRequest; cacheCallback hears when the cached data (if any) has been handed over. */
    public static <T> void doRequestWithCache(Observable<BaseResponse<T>> call, NetCallback2<T> callback,
                                              @Nullable CacheCallback cacheCallback, @Nullable Class<T> cls) {
        execute(call, callback, new DefaultMapper<T>(), cls, cacheCallback);
    }

    private static <T, R> void execute(Observable<BaseResponse<T>> call, NetCallback2<R> callback,
                                       ResultMapper<T, R> mapper, @Nullable Class<R> cls,
                                       @Nullable CacheCallback cacheCallback) {
        // Set once the network has answered, so a late cache read is not delivered over it.
        AtomicBoolean networkDone = new AtomicBoolean(false);
        deliver(callback, networkDone, callback::onStart, false);

        Loadable<R> strategy = callback.getCacheStrategy();
        Type type = cls != null ? cls : dataType(callback);
        boolean cacheable = strategy != null && strategy.isCacheable() && type != null
                && !TextUtils.isEmpty(strategy.getKey());
        if (cacheable) {
            Schedulers.io().scheduleDirect(() -> loadCache(callback, networkDone, strategy, type, cacheCallback));
        } else if (cacheCallback != null) {
            mainHandler.post(cacheCallback::onComplete);
        }

        Observable<BaseResponse<T>> source = call.subscribeOn(Schedulers.io());
        if (!callback.isAsyncCallback()) {
            source = source.observeOn(AndroidSchedulers.mainThread());
        }
        source.subscribe(new Observer<BaseResponse<T>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull BaseResponse<T> response) {
                networkDone.set(true);
                handleResponse(callback, mapper, response, cacheable ? strategy : null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                networkDone.set(true);
                if (!callback.isSafety()) {
                    return;
                }
                callback.onThrowable(e);
                SimpleErrorMsg errorMsg = toErrorMsg(e);
                callback.onBzError(errorMsg);
                callback.onFailed(errorMsg);
                callback.onFinish();
            }

            @Override
            public void onComplete() {
                if (callback.isSafety()) {
                    callback.onFinish();
                }
            }
        });
    }

    private static <T, R> void handleResponse(NetCallback2<R> callback, ResultMapper<T, R> mapper,
                                              BaseResponse<T> response, @Nullable Loadable<R> strategy) {
        if (!callback.isSafety()) {
            return;
        }
        if (response.__headers != null) {
            callback.onReceiveResponseHeader(response.__headers);
        }
        if (response.status != 200) {
            SimpleErrorMsg<R> errorMsg = new SimpleErrorMsg<>(response.status, response.msg, response.data);
            callback.onBzError(errorMsg);
            callback.onFailed(errorMsg);
            return;
        }
        R data = response.data == null ? null : mapper.apply(response.data);
        if (strategy != null && data != null) {
            Schedulers.io().scheduleDirect(() -> saveCache(strategy.getKey(), data));
        }
        callback.onSuccess(data);
        if (!TextUtils.isEmpty(response.msg)) {
            callback.onSuccessMsg(response.msg);
        }
    }

    private static SimpleErrorMsg toErrorMsg(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            return new SimpleErrorMsg(http.code(), http.message());
        }
        if (e instanceof IOException) {
            return new SimpleErrorMsg(-1, "网络异常，请检查网络后重试");
        }
        return new SimpleErrorMsg(-1, e.getMessage() == null ? e.toString() : e.getMessage());
    }

    /** The data type of a callback class that names it, as in ToastErrorCallback<Model>. */
    @Nullable
    private static Type dataType(Object callback) {
        Class<?> cls = callback.getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    // ---- cache ----

    private static <R> void loadCache(NetCallback2<R> callback, AtomicBoolean networkDone, Loadable<R> strategy,
                                      Type type, @Nullable CacheCallback cacheCallback) {
        Object data = null;
        Throwable error = null;
        try {
            String json = MMKV.mmkvWithID(CACHE_ID).decodeString(strategy.getKey(), null);
            data = GsonHelper.fromJson(json, type, "ApiFacade_cache");
        } catch (Throwable t) {
            error = t;
        }
        if (data != null) {
            Runnable task = cacheCallback == null ? null : cacheCallback::onComplete;
            mainHandler.post(new CacheDispatchRunnable(callback, TAG, networkDone, strategy, data, task));
        } else {
            Throwable failure = error;
            mainHandler.post(() -> {
                new CallbackDispatchRunnable(callback, networkDone, TAG, () -> callback.onLoadCacheFailed(failure)).run();
                if (cacheCallback != null) {
                    cacheCallback.onComplete();
                }
            });
        }
    }

    private static void saveCache(String key, Object data) {
        try {
            MMKV.mmkvWithID(CACHE_ID).encode(key, GsonHelper.toJson(data));
        } catch (Throwable t) {
            Log.w(TAG, "cache write failed: " + key, t);
        }
    }

    // ---- dispatch ----

    private static void deliver(NetCallback2<?> callback, AtomicBoolean cancelled, Runnable task, boolean skipWhenCancelled) {
        Runnable run = new CallbackDispatchRunnable(callback, skipWhenCancelled ? cancelled : new AtomicBoolean(false), TAG, task);
        if (Looper.myLooper() == Looper.getMainLooper() || callback.isAsyncCallback()) {
            run.run();
        } else if (callback.isMainFastCallback()) {
            mainHandler.postAtFrontOfQueue(run);
        } else {
            mainHandler.post(run);
        }
    }

    /** Runs the task unless cancelled is set or the callback is no longer safe. */
    public static void dispatchCallback(NetCallback2 callback, AtomicBoolean cancelled, String tag, Runnable task) {
        if (cancelled.get() || !callback.isSafety()) {
            Log.d(tag, "callback skipped");
            return;
        }
        task.run();
    }

    /** Hands cached data to the callback unless the network has already answered; then runs task. */
    @SuppressWarnings("unchecked")
    public static void dispatchCacheResult(NetCallback2 callback, String tag, AtomicBoolean cancelled,
                                           Loadable cacheStrategy, Object data, @Nullable Runnable task) {
        if (!cancelled.get() && callback.isSafety()) {
            callback.onLoadCacheSuccess(data);
        } else {
            Log.d(tag, "cache of " + cacheStrategy.getKey() + " not delivered");
        }
        if (task != null) {
            task.run();
        }
    }

    /** Runs each queued task in turn unless cancelled is set. */
    public static void dispatchToCallbacks(AtomicBoolean cancelled, CopyOnWriteArrayList callbacks) {
        for (Object item : callbacks) {
            if (cancelled.get()) {
                return;
            }
            if (item instanceof Runnable) {
                ((Runnable) item).run();
            }
        }
    }

    /** Runs each Runnable of the list in order. */
    public static void processList(List list) {
        for (Object item : list) {
            if (item instanceof Runnable) {
                ((Runnable) item).run();
            }
        }
    }
}
