// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixmenix.react.IReactJSErrorHandler;
import com.ixmenix.react.IReactTextLayoutCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The context of one React instance: its current activity, its native modules, the listeners of
 * the host's lifecycle and activity events. Calls of JavaScript modules reach no engine here; they
 * go to the listener set with setJSModuleCallListener, if any.
 */
public class ReactContext extends ContextWrapper {
    /** Receives the calls that the code makes on JavaScript modules. */
    public interface JSModuleCallListener {
        void onCall(Class<?> module, String method, Object[] args);
    }

    private final CopyOnWriteArraySet<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<ActivityEventListener> activityEventListeners = new CopyOnWriteArraySet<>();
    private final Map<Class<?>, Object> jsModules = new HashMap<>();
    private WeakReference<Activity> currentActivity;
    private CatalystInstance catalystInstance;
    private JSModuleCallListener jsModuleCallListener;
    private IReactJSErrorHandler reactJSErrorHandler;
    private IReactTextLayoutCallback reactTextLayoutCallback;
    private String hostMiniId;
    private volatile String sourceURL;
    private HandlerThread nativeModulesThread;
    private Handler nativeModulesHandler;

    public ReactContext(Context base) {
        super(base);
    }

    /** The mini program this context runs, once the host has tagged it. */
    /** The React instance's application context: this one, unless a subclass holds it. */
    public ReactApplicationContext getReactApplicationContext() {
        return this instanceof ReactApplicationContext ? (ReactApplicationContext) this : new ReactApplicationContext(this);
    }

    public String getHostMiniId() {
        return hostMiniId;
    }

    public void setHostMiniId(String hostMiniId) {
        this.hostMiniId = hostMiniId;
    }

    /** The URL of the JavaScript bundle this context's instance loaded. */
    public String getSourceURL() {
        return sourceURL;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    /** Tells this context apart from others in logs. */
    public String getReactId() {
        return Integer.toHexString(System.identityHashCode(this));
    }

    /** Binds the context to its bridge. */
    public void initializeWithInstance(CatalystInstance instance) {
        this.catalystInstance = instance;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    public boolean hasActiveCatalystInstance() {
        return catalystInstance != null && !catalystInstance.isDestroyed();
    }

    public boolean hasActiveReactInstance() {
        return hasActiveCatalystInstance();
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        return catalystInstance == null ? null : catalystInstance.getNativeModule(nativeModuleInterface);
    }

    public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) {
        return catalystInstance != null && catalystInstance.hasNativeModule(nativeModuleInterface);
    }

    public void setJSModuleCallListener(JSModuleCallListener listener) {
        this.jsModuleCallListener = listener;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        Object module = jsModules.get(jsInterface);
        if (module == null) {
            module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                    (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) {
                            return objectMethod(proxy, method, args);
                        }
                        JSModuleCallListener listener = jsModuleCallListener;
                        if (listener != null) {
                            listener.onCall(jsInterface, method.getName(), args == null ? new Object[0] : args);
                        }
                        return null;
                    });
            jsModules.put(jsInterface, module);
        }
        return (T) module;
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "JavaScriptModule proxy";
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /** Ties the context to the activity that hosts it, before that activity resumes. */
    public void bindActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostDestroy();
        }
        currentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        currentActivity = new WeakReference<>(activity);
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    /** Runs the task on the thread of the native modules, started on first use. */
    public synchronized void runOnNativeModulesQueueThread(Runnable runnable) {
        if (nativeModulesHandler == null) {
            nativeModulesThread = new HandlerThread("mqt_native_modules");
            nativeModulesThread.start();
            nativeModulesHandler = new Handler(nativeModulesThread.getLooper());
        }
        nativeModulesHandler.post(runnable);
    }

    public void runOnUiQueueThread(Runnable runnable) {
        UiThreadUtil.runOnUiThread(runnable);
    }

    public void setReactJSErrorHandler(IReactJSErrorHandler handler) {
        this.reactJSErrorHandler = handler;
    }

    public IReactJSErrorHandler getReactJSErrorHandler() {
        return reactJSErrorHandler;
    }

    public void setReactTextLayoutCallback(IReactTextLayoutCallback callback) {
        this.reactTextLayoutCallback = callback;
    }

    public IReactTextLayoutCallback getReactTextLayoutCallback() {
        return reactTextLayoutCallback;
    }

    /** Ends the bridge and the native modules thread. */
    public synchronized void destroy() {
        onHostDestroy();
        if (catalystInstance != null) {
            catalystInstance.destroy();
        }
        if (nativeModulesThread != null) {
            nativeModulesThread.quitSafely();
            nativeModulesThread = null;
            nativeModulesHandler = null;
        }
    }

}
