/*
 * Hosts web pages in a nested WebView and connects them to native handlers through a JS bridge.
 * attachActivity must run first. It builds a JockeyDispatcher that holds named handlers, a
 * JockeyRouter that routes named events to them through one shared DirectJockeyHandler, and an
 * ActivityLifecycleBinder tied to the activity; then it applies settings, the user agent, clients
 * and the built-in handlers. bindHandler links a dispatcher name to the router, and callHandler,
 * respondWithValue and sendWebviewResponse trigger events through that router. destroy tears
 * everything down once, releasing bridge objects and detaching the view before the platform
 * destroy runs.
 */
package com.torveria.duapp.libs.web.view;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;
import androidx.camera.core.processing.s;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.libs.web.JockeyDispatcher;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.WebCoreType;
import com.torveria.duapp.libs.web.jockeyjs.IJockeyBridge;
import com.torveria.duapp.libs.web.jockeyjs.JockeyBridgeClient;
import com.torveria.duapp.libs.web.jockeyjs.JockeyInstallHandler;
import com.torveria.duapp.libs.web.jockeyjs.JockeyRouter;
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.WebViewDialogCallback;

import app.webview.OfflineWebViewClient;
import app.webview.VideoChromeClient;
import lifecycle.ActivityLifecycleBinder;
import lifecycle.WeakActivityHolder;
import web.bridge.DirectJockeyHandler;
import web.bridge.JsRequestData;
import web.config.WebViewIdHandler;
import web.config.WebViewParamsHandler;
import webview.LegacyWebView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DuPoolWebView extends NestedWebView implements LegacyWebView, JsBridgeCallback, IJockeyBridge {
    /**
     * Holds the handlers registered from native code. It is replaced on every attachActivity and
     * is released and nulled by destroy.
     */
    public JockeyDispatcher webJockeyManager;
    public ActivityLifecycleBinder activityBinder;
    /**
     * Built lazily by bindHandler around webJockeyManager, and the same instance is added to the
     * router for every bound name.
     */
    public DirectJockeyHandler jockeyMessenger;
    /**
     * Null until attachActivity. While it is null, bindHandler does nothing and setWebViewClient
     * installs clients on the WebView directly instead of as the router's delegate.
     */
    public JockeyRouter jockeyRouter;
    /** The id the page gives itself through the "setWebviewId" JS call. */
    public String theWebviewId;
    /**
     * The last VideoChromeClient accepted by setWebChromeClient, or whatever the setter stored;
     * destroy nulls it.
     */
    public WebChromeClient actingChromeClient;
    /**
     * The last client passed to setWebViewClient(OfflineWebViewClient), kept even when it is only
     * installed as the router's delegate; destroy nulls it.
     */
    public WebViewClient actingWebViewClient;
    /** Set by the first destroy(); later calls do nothing. */
    private boolean destroyed;

    public interface ScrollChangedCallback {
    }


    public DuPoolWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DuPoolWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuPoolWebView(Context context) {
        super(context);
    }

    /**
     * Does nothing with the callback.
     */
    public void setOnScrollChangedCallback(ScrollChangedCallback callback) {
    }

    @Override
    public final void callHandler(String s, Map map) {
        // The router is created only in attachActivity, so this throws NullPointerException before
        // then. Otherwise event s is triggered from this view with map as its data.
        this.jockeyRouter.trigger(s, this, map);
    }

    @Override
    public final void registerHandler(String s, JockeyRequestHandler jockeyRequestHandler) {
        // Stores the handler in the dispatcher first, then binds the name so the router can reach
        // it. webJockeyManager starts null, so this throws before attachActivity.
        webJockeyManager.registerHandler(s, jockeyRequestHandler);
        bindHandler(s);
    }

    public final void bindHandler(String s) {
        // Without a router there is nothing to bind to, so the call is a no-op. Every name shares
        // one messenger, which is created only on the first bind.
        if (this.jockeyRouter != null) {
            if (null == this.jockeyMessenger) {
                this.jockeyMessenger = new DirectJockeyHandler(webJockeyManager);
            }
            this.jockeyRouter.addHandler(s, this.jockeyMessenger);
        }
    }

    public final void sendWebviewResponse(JsRequestData jsRequestData) {
        // Builds the reply for a request. For example, handlerName "scanner" with payload P
        // triggers "webviewResponse" with {fromWebviewId: "scanner", params: P}.
        HashMap<String, Object> haProperties = new HashMap<>();
        haProperties.put("fromWebviewId", jsRequestData.handlerName);
        haProperties.put("params", jsRequestData.payload);
        respondWithValue("webviewResponse", haProperties);
    }

    @Override
    public final void respondWithValue(String s, Serializable serializable) {
        // Like callHandler, this needs the router from attachActivity.
        this.jockeyRouter.trigger(s, this, serializable);
    }


    @CallSuper
    public final void attachActivity(FragmentActivity activity) {

        // Each attach makes a new dispatcher. Nulling the messenger makes the next bindHandler
        // build a DirectJockeyHandler around this dispatcher instead of the previous one.
        this.webJockeyManager = JockeyDispatcher.create(activity);
        this.jockeyMessenger = null;
        List unfinishedImageLoadList = new ArrayList();
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // When the view was built on a MutableContextWrapper, its base is switched to the
        // activity, so calls through the view's context reach this activity.
        if (getContext() != null && getContext() instanceof MutableContextWrapper) {
            MutableContextWrapper contextWrapper = (MutableContextWrapper) getContext();
            contextWrapper.setBaseContext(activity);
        }

        if (this.webJockeyManager != null) {
            // The dispatcher keeps only a weak reference to the activity.
            this.webJockeyManager.contextRef = new WeakReference<>(activity);
        }

        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // A binder left from an earlier attach is repointed at the new activity before the field
        // is replaced by a fresh binder further down.
        if (this.activityBinder != null) {
            WeakReference reference = this.activityBinder.activityRef = new WeakReference<>(activity);
            this.activityBinder.activityHolder = new WeakActivityHolder(reference);
        }

        // The router must exist before the client setters and bindHandler calls below, which act
        // only when it is non-null.
        this.jockeyRouter = new JockeyRouter();

        OfflineWebViewClient webViewClient1 = new OfflineWebViewClient();
        VideoChromeClient videoChromeClient = new VideoChromeClient();

        // Created before setWebChromeClient, so the VideoChromeClient receives this binder as its
        // listener.
        this.activityBinder = new ActivityLifecycleBinder(activity);

        WebSettings webSettings = this.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        // The user agent becomes the result of s.b on the current agent, followed by the app
        // version name (left out if the package lookup fails) and "(android;" + OS release + ")".
        // For example, version 3.2.0 on release 13 appends "3.2.0(android;13)".
        String ua = webSettings.getUserAgentString();
        StringBuilder sb = s.b(ua, "/MerchantClient/");
        Context context = this.getContext();
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;

        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info != null) {
            sb.append(info.versionName);
        }

        sb.append("(android;");
        sb.append(Build.VERSION.RELEASE);
        sb.append(")");
        webSettings.setUserAgentString(sb.toString());
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(-1);
        this.requestDisallowInterceptTouchEvent(true);
        // Because the router already exists, this only sets the OfflineWebViewClient as the
        // delegate of the router's delegating client.
        this.setWebViewClient(webViewClient1);
        this.setWebChromeClient(videoChromeClient);

        //JS交互
        JockeyBridgeClient syncClient = this.jockeyRouter;
        // JavaScript is enabled, and the router's delegating client is passed to setWebViewClient.
        getSettings().setJavaScriptEnabled(true);
        this.setWebViewClient(syncClient.delegatingClient);

        //webview初始化
        JockeyDispatcher webFragmentJockeyManager = this.webJockeyManager;
        WebViewDialogCallback webJsViewCallback = new WebViewDialogCallback(this);

        // setWebviewId stores the page's id through WebViewDialogCallback. Both built-in handlers
        // are registered in the dispatcher and then bound to the router.
        webFragmentJockeyManager.registerHandler("setWebviewId", new WebViewIdHandler(webJsViewCallback));
        webFragmentJockeyManager.registerHandler("requestWebview", new WebViewParamsHandler());
        this.bindHandler("setWebviewId");
        this.bindHandler("requestWebview");

        // Binds every name the dispatcher holds, so handlers it already had are routed too; the
        // two built-in names are bound a second time.
        Iterator iterator = this.webJockeyManager.handlerMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> entity = (Map.Entry) iterator.next();
            String event = (String) entity.getKey();
            this.bindHandler(event);
        }

        JockeyRouter client1 = this.jockeyRouter;
        // The router is marked ready only after all handlers are bound.
        client1.ready = true;

    }

    public WebChromeClient getActingChromeClient() {
        return actingChromeClient;
    }

    public void setActingChromeClient(WebChromeClient actingChromeClient) {
        this.actingChromeClient = actingChromeClient;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public View getCoreView() {
        return this;
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void resume() {
        onResume();
    }

    @Override
    public WebCoreType getWebCoreType() {
        return WebCoreType.SystemWebView.INSTANCE;
    }

    /**
     * True once destroy has started.
     */
    public boolean getDestroyedFlog() {
        return destroyed;
    }

    public WebViewClient getActingWebViewClient() {
        return actingWebViewClient;
    }

    public void setActingWebViewClient(WebViewClient actingWebViewClient) {
        this.actingWebViewClient = actingWebViewClient;
    }

    public JockeyDispatcher getWebJockeyManager() {
        return webJockeyManager;
    }

    @Deprecated
    @Override
    public final void setUpClient() {
        // After the base setup, a new OfflineWebViewClient goes through setWebViewClient, so it
        // becomes the router's delegate whenever a router exists.
        super.setUpClient();
        setWebViewClient(new OfflineWebViewClient());
    }

    @Override
    public final void destroy() {
        // This guard makes destroy run once; later calls return before touching fields that are
        // already nulled.
        if (destroyed) {
            return;
        }
        destroyed = true;
        // Loading stops and the touch listener and chrome client are dropped first, so no
        // callbacks reach the objects released below.
        stopLoading();
        setOnTouchListener(null);
        setWebChromeClient(null);
        JockeyBridgeClient bridgeClient = jockeyRouter;
        // Detaches the page client from the router's delegating client.
        if (bridgeClient != null) {
            bridgeClient.delegatingClient.setDelegate(null);
        }
        ViewParent parentView = getParent();
        removeAllViews();
        // The direct parent, when it is a ViewGroup, is asked to drop this view.
        if (parentView instanceof ViewGroup) {
            ((ViewGroup) parentView).removeView(this);
        }
        if (jockeyRouter != null) {
            // Routing entries are cleared before the messenger and dispatchers they point to are
            // released.
            jockeyRouter.handlers.clear();
        }
        if (jockeyMessenger != null) {
            // The messenger is flagged as released, and its dispatcher is released and detached
            // before the messenger reference is dropped.
            jockeyMessenger.setReleased(true);
            if (jockeyMessenger.getDispatcher() != null) {
                jockeyMessenger.getDispatcher().release();
                jockeyMessenger.setDispatcher(null);
            }
            jockeyMessenger = null;
        }
        if (webJockeyManager != null) {
            webJockeyManager.release();
            webJockeyManager = null;
        }
        if (activityBinder != null) {
            activityBinder.release();
            activityBinder = null;
        }

        actingChromeClient = null;
        actingWebViewClient = null;

        // 通过反射清除BrowserFrame和ViewRoot中静态持有的配置回调
        try {
            // Clears a static config callback on BrowserFrame and removes it from ViewRoot's
            // static callback list while holding the list's lock. When a class or field is missing
            // on the running platform, the exception is swallowed and the rest of this step is
            // skipped.
            Class clazz = Class.forName("android.webkit.BrowserFrame");
            Field mConfigCallback = clazz.getDeclaredField("sConfigCallback");
            mConfigCallback.setAccessible(true);
            ComponentCallbacks sConfigCallback = (ComponentCallbacks) mConfigCallback.get(null);
            if (sConfigCallback != null) {
                mConfigCallback.set(null, null);
                clazz = Class.forName("android.view.ViewRoot");
                mConfigCallback = clazz.getDeclaredField("sConfigCallbacks");
                mConfigCallback.setAccessible(true);
                Object mConfigCallbackObj = mConfigCallback.get(null);
                if (mConfigCallbackObj != null) {
                    Object configCallbackList = mConfigCallbackObj;
                    //noinspection SynchronizationOnLocalVariableOrMethodParameter
                    synchronized (configCallbackList) {
                        List list = (List) configCallbackList;
                        list.remove(sConfigCallback);
                    }
                }
            }
        } catch (Exception e) {
        }

        // The platform destroy runs last, after all bridge state is released.
        super.destroy();
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnProcessUrlExceptionListener(JockeyInstallHandler onProcessUrlExceptionListener) {
        // Ignored before attachActivity, because there is no router to hold it.
        if (this.jockeyRouter != null) {
            this.jockeyRouter.errorListener = onProcessUrlExceptionListener;
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Null always reaches the WebView, which lets destroy clear the client.
        if (client == null) {
            super.setWebChromeClient(null);
            return;
        }
        // Any client that is not a VideoChromeClient is rejected with a RuntimeException.
        if (!(client instanceof VideoChromeClient)) {
            throw new RuntimeException("the client object must be extends WebChromeClient");
        } else {
            this.actingChromeClient = client;
            super.setWebChromeClient(client);

            // Before attachActivity there is no binder, so the client gets no listener.
            if (this.activityBinder != null) {
                VideoChromeClient videoClient = (VideoChromeClient) client;
                videoClient.listener = this.activityBinder;
            }

        }
    }

    public void setWebViewClient(OfflineWebViewClient client) {
        this.actingWebViewClient = client;
        // Null is recorded but not installed, so the current client stays in place.
        if (client == null) {
            return;
        }
        // Once a router exists, the client is set as its delegate rather than installed, which
        // leaves the router's client on the WebView.
        if (this.jockeyRouter != null) {
            this.jockeyRouter.delegatingClient.setDelegate(client);
            return;
        }
        super.setWebViewClient(client);
    }

    /** Stores the id the page gives itself ("setWebviewId"). */
    public void setTheWebviewId(String theWebviewId) {
        this.theWebviewId = theWebviewId;
    }
}
