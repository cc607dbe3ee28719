/*
 * Sets up a bridged WebView from its own context in setUpClient, rather than from an activity
 * passed in. setUpClient looks for an Activity behind the context and builds the JockeyDispatcher
 * and JockeyRouter. When an Activity is found it also builds an ActivityLifecycleBinder. It then
 * applies settings, the user agent, clients and the built-in handlers. bindHandler links
 * dispatcher names to the router through one shared ExecutorJockeyHandler, and callHandler,
 * respondWithValue and sendWebviewResponse trigger events through the router, which exists only
 * after setUpClient. destroy detaches the view and releases the router entries, dispatcher and
 * binder before the platform destroy.
 */
package com.torveria.duapp.libs.web.view;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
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

import androidx.camera.core.processing.s;

import com.torveria.duapp.libs.web.JockeyDispatcher;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.WebCoreType;
import com.torveria.duapp.libs.web.jockeyjs.IJockeyBridge;
import com.torveria.duapp.libs.web.jockeyjs.JockeyBridgeClient;
import com.torveria.duapp.libs.web.jockeyjs.JockeyInstallHandler;
import com.torveria.duapp.libs.web.jockeyjs.JockeyRouter;

import app.webview.OfflineWebViewClient;
import app.webview.VideoChromeClient;
import lifecycle.ActivityLifecycleBinder;
import web.bridge.ExecutorJockeyHandler;
import web.bridge.JsRequestData;
import web.config.WebViewIdHandler;
import web.config.WebViewParamsHandler;
import webview.LegacyWebView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DuWebview extends BaseWebView implements LegacyWebView, JsBridgeCallback, IJockeyBridge {

    public interface ScrollChangedCallback {
    }

    public DuWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public DuWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuWebview(Context context) {
        super(context);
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
     * Does nothing with the callback.
     */
    public void setOnScrollChangedCallback(ScrollChangedCallback callback) {

    }

    /**
     * Created in setUpClient from the resolved host context; destroy releases and nulls it.
     */
    public JockeyDispatcher webJockeyManager;
    /**
     * Set only when setUpClient finds an Activity; otherwise it stays null and chrome clients get
     * no listener.
     */
    public ActivityLifecycleBinder activityBinder;
    /**
     * Built lazily by bindHandler around webJockeyManager and shared by every bound name.
     */
    public ExecutorJockeyHandler jockeyMessenger;
    /**
     * Null until setUpClient. It gates bindHandler and client delegation.
     */
    public JockeyRouter jockeyRouter;
    /** The id the page gives itself through the "setWebviewId" JS call. */
    public String theWebviewId;

    @Override
    public final void callHandler(String handlerName, Map data) {
        // Throws NullPointerException before setUpClient creates the router.
        this.jockeyRouter.trigger(handlerName, this, data);
    }

    @Override
    public final void registerHandler(String handlerName, JockeyRequestHandler jockeyRequestHandler) {
        // Needs webJockeyManager from setUpClient. The handler is stored first, then its name is
        // bound to the router.
        webJockeyManager.registerHandler(handlerName, jockeyRequestHandler);
        bindHandler(handlerName);
    }

    public final void sendWebviewResponse(JsRequestData jsRequestData) {
        // The reply is sent as event "webviewResponse" with fromWebviewId set to the request's
        // handlerName and params set to its payload.
        HashMap<String, Object> haProperties = new HashMap<>();
        haProperties.put("fromWebviewId", jsRequestData.handlerName);
        haProperties.put("params", jsRequestData.payload);
        respondWithValue("webviewResponse", haProperties);
    }


    @Override
    public final void respondWithValue(String event, Serializable data) {
        this.jockeyRouter.trigger(event, this, data);
    }


    public final void bindHandler(String event) {
        // A no-op until the router exists. The single messenger is created on the first bind.
        if (this.jockeyRouter != null) {
            if (null == this.jockeyMessenger) {
                this.jockeyMessenger = new ExecutorJockeyHandler(webJockeyManager);
            }
            this.jockeyRouter.addHandler(event, this.jockeyMessenger);
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final void setUpClient() {
        // The base setup runs first, and the bridge is built on top of it.
        super.setUpClient();

        Context hostContext = getContext();

        // A ContextWrapper whose base is an Activity is unwrapped to that Activity. Any other
        // context is kept as it is.
        if (hostContext != null && hostContext instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper)hostContext;
            if(contextWrapper.getBaseContext() instanceof Activity){
                hostContext = contextWrapper.getBaseContext();
            }

        }

        // The dispatcher receives the host context, which may not be an Activity.
        this.webJockeyManager = JockeyDispatcher.create(hostContext);
        //设置窗口为半透明格式
        if (hostContext instanceof Activity) {
            ((Activity) hostContext).getWindow().setFormat(PixelFormat.TRANSLUCENT);
        }

        // Created before the client setters and bindHandler calls, which depend on it.
        this.jockeyRouter = new JockeyRouter();

        OfflineWebViewClient webViewClient1 = new OfflineWebViewClient();
        WebChromeClient videoChromeClient = new VideoChromeClient();

        // Created before setWebChromeClient so the chrome client receives it as its listener.
        // Without an Activity, no binder is created.
        if (hostContext instanceof Activity) {
            this.activityBinder = new ActivityLifecycleBinder((Activity) hostContext);
        }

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
        webSettings.setMediaPlaybackRequiresUserGesture(false); //是否必须通过用户操作来开始播放音视频
        //手动设置开启支持三方cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        // Same construction as before: the app version name if found, then "(android;" + OS
        // release + ")".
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
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);  // 开启DOM形式存储
        webSettings.setLoadsImagesAutomatically(true); // 打开webview系统自动显示图片的功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        this.requestDisallowInterceptTouchEvent(true);

        // With the router present, the OfflineWebViewClient becomes the delegate of the delegating
        // client.
        this.setWebViewClient(webViewClient1);
        this.setWebChromeClient(videoChromeClient);

        //JS交互
        JockeyBridgeClient syncClient = this.jockeyRouter;
        getSettings().setJavaScriptEnabled(true);
        this.setWebViewClient(syncClient.delegatingClient);

        //webview初始化
        JockeyDispatcher jockeyManager = this.webJockeyManager;

        // The page's id is stored directly through setTheWebviewId.
        jockeyManager.registerHandler("setWebviewId", new WebViewIdHandler(this::setTheWebviewId));
        jockeyManager.registerHandler("requestWebview", new WebViewParamsHandler());

        bindHandler("setWebviewId");
        bindHandler("requestWebview");

        // Binds every name the dispatcher holds; the two built-in names are bound again.
        Iterator iterator = this.webJockeyManager.handlerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entity = (Map.Entry) iterator.next();
            String event = (String) entity.getKey();
            this.bindHandler(event);
        }

        JockeyRouter client1 = this.jockeyRouter;
        // The router is marked ready only after all names are bound.
        client1.ready = true;

    }

    @Override
    public final void destroy() {
        // The touch listener, loading and both clients are cleared first. setWebViewClient(null)
        // only clears the stored client field.
        setOnTouchListener(null);

        stopLoading();
        setWebChromeClient(null);
        setWebViewClient(null);
        ViewParent parentView = getParent();
        removeAllViews();
        // The view removes itself from a ViewGroup parent.
        if (parentView instanceof ViewGroup) {
            ((ViewGroup) parentView).removeView(this);
        }
        // Relies on the router made in setUpClient. Its entries are cleared before the dispatcher
        // and binder are released.
        jockeyRouter.handlers.clear();
        if (webJockeyManager != null) {
            webJockeyManager.release();
            webJockeyManager = null;
        }
        if (activityBinder != null) {
            // The binder is released, but the field keeps its reference.
            activityBinder.release();
        }

        // 通过反射清除BrowserFrame和ViewRoot中静态持有的配置回调
        try {
            // Clears the static config callback on BrowserFrame and removes it from ViewRoot's
            // static list under that list's lock. When these members are missing, the thrown
            // exception is swallowed and the rest is skipped.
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
                    synchronized (configCallbackList) {
                        List list = (List) configCallbackList;
                        list.remove(sConfigCallback);
                    }
                }
            }

        } catch (Exception e) {
        }

        // The platform destroy runs last.
        super.destroy();
    }

    public void setOnProcessUrlExceptionListener(JockeyInstallHandler onProcessUrlExceptionListener) {
        // Ignored before setUpClient.
        if (this.jockeyRouter != null) {
            this.jockeyRouter.errorListener = onProcessUrlExceptionListener;
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Null always passes through, clearing the WebView's client.
        if (client == null) {
            super.setWebChromeClient(null);
            return;
        }
        if (!(client instanceof VideoChromeClient)) {
            throw new RuntimeException("the client object must be extends WebChromeClient");
        } else {
            // Stored in the inherited chromeClient field, and the client gets the binder as its
            // listener when one exists.
            this.chromeClient = client;
            super.setWebChromeClient(client);
            ActivityLifecycleBinder binder = this.activityBinder;
            if (binder != null) {
                VideoChromeClient videoClient = (VideoChromeClient) client;
                videoClient.listener = binder;
            }

        }
    }

    public void setWebViewClient(OfflineWebViewClient client) {
        // Recorded in the inherited webViewClient field even when null, though null is not
        // installed.
        this.webViewClient = client;
        if (client == null) {
            return;
        }
        // After setUpClient, the client is set as the router's delegate instead of being installed
        // directly.
        if (this.jockeyRouter != null) {
            this.jockeyRouter.delegatingClient.setDelegate(client);
            return;
        }
        super.setWebViewClient(client);
    }

    /**
     * Ignores the flag.
     */
    @Override
    public void setHorizontalNotNested(boolean horizontalNotNested) {
    }

    /** Stores the id the page gives itself ("setWebviewId"). */
    public void setTheWebviewId(String theWebviewId) {
        this.theWebviewId = theWebviewId;
    }
}
