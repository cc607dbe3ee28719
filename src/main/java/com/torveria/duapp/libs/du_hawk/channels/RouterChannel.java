/*
 * Handles navigation requests on a channel named "router": opening a router URL, opening a native
 * path with parameters, and finishing the current activity. One static RouterNavigator is
 * installed as PageTrackerHolder.tracker when the class loads, and the native-path case uses it
 * too, so code reading that holder shares the same navigator. The navigator turns a LinkedHashMap
 * of parameters into typed extras on an ARouter Postcard, then navigates from the given activity.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.hawk.runtime.HawkContext;
import com.torveria.duapp.libs.annotation.HawkChannel;

import action.AppLogBridge;
import action.PageTracker;
import action.PageTrackerHolder;
import app.channel.AbstractReporter;
import app.channel.BinaryMessenger;
import app.channel.MethodCall;
import app.channel.MethodChannel;
import app.channel.MethodResultImpl;
import app.router.RouterHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

@HawkChannel(name = "router")
public final class RouterChannel extends AbstractReporter {

    @NotNull
    public static final RouterNavigator navigator = new RouterNavigator();

    @NotNull
    public final BinaryMessenger engine;

    static {
        // This runs once, when the class first loads, so the holder is set before any
        // RouterChannel is constructed. It stays unset if the class is never loaded.
        PageTrackerHolder.tracker = navigator;
    }

    public RouterChannel(@NotNull BinaryMessenger engine, @NotNull HawkContext hawkContext) {
        super(hawkContext);
        this.engine = engine;
        MethodChannel channel = new MethodChannel(engine, "router");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onMethodCall(@NotNull MethodCall call, @NotNull MethodResultImpl result) throws JSONException {
        AppLogBridge.logDebug("ModuleManager", "router 接收来自C++的消息");
        String methodName = call.method;

        if (methodName != null) {
            switch (methodName) {
                case "openByRouterUrl":
                    // A missing url becomes "", so openUrlWithBundle never receives null.
                    String url = (String) call.getArgument("url");
                    if(url == null) {
                        url = "";
                    }
                    RouterHelper.openUrlWithBundle(runtime, url, null);
                    AppLogBridge.logDebug("ModuleManager", "openByRouterUrl url=" + url);
                    break;
                case "openByNative":
                    String path = (String) call.getArgument("path");
                    if(path == null) {
                        path = "";
                    }

                    // Missing params become an empty JSONObject. The loop below then runs zero
                    // times, and navigation still happens with no extras.
                    JSONObject params = (JSONObject) call.getArgument("params");
                    if(params == null) {
                        params = new JSONObject();
                    }
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();

                    // Keys are copied in JSONObject iteration order into a LinkedHashMap, which
                    // keeps that order for trackEvent. A JSON null arrives here as
                    // JSONObject.NULL, not as Java null.
                    Iterator<String> iterator = params.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = params.get(key);
                        map.put(key, value);
                    }

                    // When runtime is null, navigation starts with a null activity.
                    navigator.trackEvent(runtime != null ? runtime.getCurrentActivity() : null,path, map);
                    AppLogBridge.logDebug("ModuleManager", "openByNative path=" + path +  ". params=" + map);
                    break;
                case "back":
                    // The activity finishes only when both runtime and its current activity exist.
                    // ActivityAop.onPreFinish is called before finish with a fixed class and
                    // method label.
                    if(runtime != null) {
                        Activity activity = runtime.getCurrentActivity();
                        if (activity != null) {
                            ActivityAop.onPreFinish(activity,"com.torveria.duapp.libs.du_hawk.channels.HawkRouterChannel","onMethodCall");
                            activity.finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Every path that doesn't throw ends here, including unknown names and a null method, so
        // the caller gets the same notImplemented reply in each case.
        result.notImplemented();
    }

    /**
     * A stateless PageTracker. openPage passes straight to RouterHelper, and trackEvent builds and
     * navigates an ARouter Postcard.
     */
    public static final class RouterNavigator implements PageTracker {
        @Override
        public void openPage(@Nullable Context context, @NotNull String path) {
            RouterHelper.openUrlWithBundle(context, path, null);
        }

        @Override
        public void trackEvent(@Nullable Activity context, @NotNull String path, @NotNull LinkedHashMap map) {
            Postcard postcard = ARouter.getInstance().build(path);
            // The Postcard setter is chosen by the value's runtime type: Integer, Float, String,
            // Boolean, Long or Character. A value parsed from JSON such as 1.5 is a Double, so it
            // takes the log branch and is not added; the same goes for nested objects and
            // JSONObject.NULL.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if(entry.getValue() instanceof Integer) {
                    postcard.withInt((String)entry.getKey(), (Integer)entry.getValue());
                } else if (entry.getValue() instanceof Float) {
                    postcard.withFloat((String)entry.getKey(), (Float)entry.getValue());
                } else if(entry.getValue() instanceof String) {
                    postcard.withString((String)entry.getKey(), (String) entry.getValue());
                } else if(entry.getValue() instanceof Boolean) {
                    postcard.withBoolean((String) entry.getKey(), (Boolean) entry.getValue());
                } else if(entry.getValue() instanceof Long) {
                    postcard.withLong((String)entry.getKey(), (Long)entry.getValue());
                } else if(entry.getValue() instanceof Character) {
                    postcard.withChar((String)entry.getKey(), (Character)entry.getValue());
                } else {
                    AppLogBridge.logDebug("HawkRouterImpl",  entry.getValue().getClass().getSimpleName() + "类型不支持 请转换");
                }
            }

            // Navigation runs after every entry is applied, even if some were logged and skipped,
            // and the context may be null.
            postcard.navigation(context);
        }
    }

}
