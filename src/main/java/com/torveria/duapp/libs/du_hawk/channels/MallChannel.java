/*
 * Serves a method channel named "mall". The constructor registers this instance as the handler,
 * and onMethodCall dispatches on the method name. Two calls copy their "extMap" JSON argument into
 * a string map and, when the current activity is an AppCompatActivity, ask the mall service to
 * open a page. A third call starts screenshot resume tracking and passes this object as its
 * ScreenShotMarker. putBuildInfo sends report events back out over the same methodChannel, so that
 * field carries traffic in both directions.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.screenshot.ScreenShotMarker;
import com.torveria.duapp.common.utils.screenshot.ScreenShotUtils;
import com.torveria.duapp.hawk.runtime.HawkContext;
import com.torveria.duapp.libs.annotation.HawkChannel;

import app.channel.AbstractReporter;
import app.channel.BinaryMessenger;
import app.channel.MethodCall;
import app.channel.MethodCallUtils;
import app.channel.MethodChannel;
import app.channel.MethodResultImpl;
import app.netconfig.JsonObjectUtils;
import app.router.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 商城
 */
@HawkChannel(name = "mall")
public final class MallChannel extends AbstractReporter implements ScreenShotMarker {

    @NotNull
    public final BinaryMessenger engine;
    @NotNull
    public final MethodChannel methodChannel;

    public MallChannel(@NotNull BinaryMessenger engine, @NotNull HawkContext hawkContext) {
        super(hawkContext);
        this.engine = engine;
        // The channel is created and the handler set inside the constructor, so putBuildInfo can
        // send on methodChannel from the moment the object exists.
        methodChannel = new MethodChannel(engine, "mall",Boolean.TRUE);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public final void onMethodCall(@NotNull MethodCall call, @NotNull MethodResultImpl result) {
        // A call with no method name returns without answering result.
        if (call.method == null) {
            return;
        }
        switch (call.method) {

            case "openIdolMorePage": {
                MethodCallUtils.logCall(call);
                String tabId = (String) call.getArgument("sectionType");
                Map<String, String> extMap = new HashMap<>();
                // When the extMap argument is null, the loop is skipped and extMap stays empty.
                JSONObject ext = (JSONObject) call.getArgument("extMap");
                if (ext != null) {
                    // Each value is stored through String.valueOf, so non-string values become
                    // their text. For example, {"a":1,"b":true} gives a→"1" and b→"true". The
                    // lambda returns null because the callback type needs a return value.
                    JsonObjectUtils.forEachField(ext, (key, value) -> {
                        extMap.put(key, String.valueOf(value));
                        return null;
                    });
                }

                // The page opens only when the current activity is an AppCompatActivity; in any
                // other case nothing is opened.
                Activity activity = runtime.getCurrentActivity();
                if (activity instanceof AppCompatActivity) {
                    ServiceLocator.getMallService().openMorePage();
                }
                result.notImplemented();
                break;
            }

            case "openIdolMoreSubscribePage": {
                MethodCallUtils.logCall(call);
                String tabId = (String) call.getArgument("sectionType");
                Map<String, String> extMap = new HashMap<>();
                JSONObject ext = (JSONObject) call.getArgument("extMap");
                if (ext != null) {
                    JsonObjectUtils.forEachField(ext, (key, value) -> {
                        extMap.put(key, String.valueOf(value));
                        return null;
                    });
                }

                Activity activity = runtime.getCurrentActivity();
                if (activity instanceof AppCompatActivity) {
                    ServiceLocator.getMallService().openMoreSubscribePage();
                }
                result.notImplemented();
                break;
            }
            // Records the current activity's resume time with ScreenShotUtils and hands over this
            // instance as the marker. An activity that isn't an AppCompatActivity is skipped.
            case "registerIdolAllScreenshot":{
                Activity activity = runtime.getCurrentActivity();
                if(activity instanceof AppCompatActivity){
                    ScreenShotUtils.trackResumeTime((AppCompatActivity) activity,this);
                }
                result.notImplemented();
                break;
            }
            default: {
                result.notImplemented();
                break;
            }
        }
    }

    /**
     * The base class fills paramsHolder first, and then the filled map is sent over the "mall"
     * channel under the event name.
     */
    @Override
    public final void putBuildInfo(@NotNull String eventName, @NotNull Map<String, Object> paramsHolder) {
        super.putBuildInfo(eventName, paramsHolder);
        methodChannel.invokeMethod(paramsHolder, eventName);
    }

}
