// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One React instance: makes its context with the native modules of its packages, picks its bundle
 * through the bundle loader, follows the host's lifecycle and hands the context to its root views
 * and listeners. No JavaScript runs: the bundle is chosen, not executed.
 */
public class ReactInstanceManager {
    /** Told when the instance's context is ready. */
    public interface ReactInstanceEventListener extends com.facebook.react.ReactInstanceEventListener {
    }

    private final Application application;
    private final List<ReactPackage> packages;
    private final JSBundleLoader jsBundleLoader;
    private final String jsMainModulePath;
    private final String bundleAssetName;
    private final NativeModuleCallExceptionHandler exceptionHandler;
    private final List<com.facebook.react.ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ReactRootView> attachedRootViews = new CopyOnWriteArrayList<>();
    private final List<ViewManager<?, ?>> viewManagers = new ArrayList<>();
    private final DevSupportManager devSupportManager;
    private volatile ReactContext currentReactContext;
    private volatile boolean hasStartedCreatingInitialContext;
    private volatile String sourceUrl;
    private LifecycleState lifecycleState;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler defaultBackButtonImpl;
    private int instanceUsageCount;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        this.application = builder.application;
        this.packages = new ArrayList<>(builder.packages);
        this.jsBundleLoader = builder.jsBundleLoader;
        this.jsMainModulePath = builder.jsMainModulePath;
        this.bundleAssetName = builder.bundleAssetName;
        this.exceptionHandler = builder.nativeModuleCallExceptionHandler != null
                ? builder.nativeModuleCallExceptionHandler : builder.jsExceptionHandler;
        this.lifecycleState = builder.initialLifecycleState;
        this.currentActivity = builder.currentActivity;
        this.devSupportManager = new DevSupportManager() {
            @Override
            public void handleReloadJS() {
                recreateReactContextInBackground();
            }

            @Override
            public void showDevOptionsDialog() {
            }
        };
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public List<ReactPackage> getPackages() {
        return Collections.unmodifiableList(packages);
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    /** How many root views this instance has started. */
    public int getInstanceUsageCount() {
        return instanceUsageCount;
    }

    /** The source url of the bundle the loader picked, once the context is made. */
    public String getSourceUrl() {
        return sourceUrl;
    }

    public List<ViewManager<?, ?>> getOrCreateViewManagers(ReactApplicationContext context) {
        synchronized (viewManagers) {
            if (viewManagers.isEmpty()) {
                for (ReactPackage reactPackage : packages) {
                    viewManagers.addAll(reactPackage.createViewManagers(context));
                }
            }
            return new ArrayList<>(viewManagers);
        }
    }

    public boolean hasStartedCreatingInitialContext() {
        return hasStartedCreatingInitialContext;
    }

    public void addReactInstanceEventListener(com.facebook.react.ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(com.facebook.react.ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public void createReactContextInBackground() {
        if (hasStartedCreatingInitialContext) {
            return;
        }
        hasStartedCreatingInitialContext = true;
        recreateReactContextInBackground();
    }

    public void recreateReactContextInBackground() {
        hasStartedCreatingInitialContext = true;
        new Thread(this::createReactContext, "create_react_context").start();
    }

    private void createReactContext() {
        final ReactApplicationContext context = new ReactApplicationContext(application);
        CatalystInstanceImpl instance = new CatalystInstanceImpl();
        context.initializeWithInstance(instance);
        try {
            for (ReactPackage reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    instance.addNativeModule(module);
                }
            }
            instance.initializeModules();
            if (jsBundleLoader != null) {
                sourceUrl = jsBundleLoader.loadScript(new JSBundleLoaderDelegate() {
                    @Override
                    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
                        sourceUrl = sourceURL;
                    }

                    @Override
                    public void loadModuleFromBuz(String moduleName, String filePath) {
                        // No JavaScript engine runs here: the module has nothing to be evaluated by.
                    }
                });
            } else {
                sourceUrl = bundleAssetName != null ? "assets://" + bundleAssetName : jsMainModulePath;
            }
        } catch (Exception e) {
            handleException(e);
            return;
        }
        context.setSourceURL(sourceUrl);
        UiThreadUtil.runOnUiThread(() -> setupReactContext(context));
    }

    private void handleException(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.handleException(e);
        } else {
            throw new RuntimeException(e);
        }
    }

    private void setupReactContext(ReactApplicationContext context) {
        ReactContext previous = currentReactContext;
        if (previous != null) {
            previous.destroy();
        }
        currentReactContext = context;
        if (lifecycleState == LifecycleState.RESUMED && currentActivity != null) {
            context.onHostResume(currentActivity);
        }
        for (ReactRootView rootView : attachedRootViews) {
            rootView.onAttachedToReactInstance();
        }
        for (com.facebook.react.ReactInstanceEventListener listener : listeners) {
            listener.onReactContextInitialized(context);
        }
    }

    void attachRootView(ReactRootView rootView) {
        UiThreadUtil.assertOnUiThread();
        if (!attachedRootViews.contains(rootView)) {
            attachedRootViews.add(rootView);
            instanceUsageCount++;
        }
        if (currentReactContext != null) {
            rootView.onAttachedToReactInstance();
        } else {
            createReactContextInBackground();
        }
    }

    void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        this.defaultBackButtonImpl = defaultBackButtonImpl;
        onHostResume(activity);
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        lifecycleState = LifecycleState.RESUMED;
        ReactContext context = currentReactContext;
        if (context != null) {
            context.onHostResume(activity);
        }
    }

    public void onHostPause() {
        lifecycleState = LifecycleState.BEFORE_RESUME;
        defaultBackButtonImpl = null;
        ReactContext context = currentReactContext;
        if (context != null) {
            context.onHostPause();
        }
    }

    public void onHostPause(Activity activity) {
        if (activity == currentActivity) {
            onHostPause();
        }
    }

    public void onHostDestroy() {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        ReactContext context = currentReactContext;
        if (context != null) {
            context.onHostDestroy();
        }
        currentActivity = null;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            onHostDestroy();
        }
    }

    /** With no JavaScript to take the back press, the host's own back handling runs. */
    public void onBackPressed() {
        DefaultHardwareBackBtnHandler handler = defaultBackButtonImpl;
        if (handler != null) {
            handler.invokeDefaultOnBackPressed();
        }
    }

    public void onNewIntent(Intent intent) {
        ReactContext context = currentReactContext;
        if (context != null && currentActivity != null) {
            context.onNewIntent(currentActivity, intent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReactContext context = currentReactContext;
        if (context != null) {
            context.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void showDevOptionsDialog() {
        devSupportManager.showDevOptionsDialog();
    }

    /** Destroys the instance; the callback runs once its JS queue has stopped (here, at once). */
    public void destroy(Runnable onJSQueueStopped) {
        destroy();
        if (onJSQueueStopped != null) {
            onJSQueueStopped.run();
        }
    }

    public void destroy() {
        ReactContext context = currentReactContext;
        currentReactContext = null;
        if (context != null) {
            context.destroy();
        }
        attachedRootViews.clear();
        hasStartedCreatingInitialContext = false;
        currentActivity = null;
    }
}
