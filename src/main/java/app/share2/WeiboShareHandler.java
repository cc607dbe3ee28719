/*
 * A lazily created singleton that registers the app with the Weibo SDK and passes share result
 * intents to it, using itself as the share callback. registerApp2 must run first to create wbApi;
 * until then handleShareResult reports an error to the pending ShareCallback and clears it. As a
 * lifecycle observer, it drops that callback when the owner is destroyed.
 */
package app.share2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.log2.AppLogger;
import app.share.callback.ShareCallback;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import share.config.ShareConfig;

public final class WeiboShareHandler implements WbShareCallback, LifecycleEventObserver {
    public ShareCallback shareCallback;
    public static volatile WeiboShareHandler instance;
    public IWBAPI wbApi;

    public final void registerApp2(Context context) {
        if (context != null) {
            // The SDK gets the application context, so it keeps no reference to a shorter-lived
            // one.
            context = context.getApplicationContext();
            ShareConfig.ShareHandler shareHandler = (ShareConfig.ShareHandler) ShareConfig.handlers.get(SHARE_MEDIA.SINA);
            // Without a SINA handler or its url, registration is skipped and wbApi stays as it
            // was.
            if (shareHandler != null && shareHandler.url != null) {
                try {
                    AuthInfo authInfo = new AuthInfo(context, shareHandler.url, shareHandler.desc, "");
                    this.wbApi = WBAPIFactory.createWBAPI(context);
                    this.wbApi.registerApp(context, authInfo, new WeiboAuthListener());
                } catch (UnsatisfiedLinkError | NoClassDefFoundError e) {
                    AppLogger.errorWithThrowable("Failed to initialize weibo sdk", e);
                }
            }
        }
    }

    public final void handleShareResult(Intent intent) {
        if (wbApi != null) {
            wbApi.doResultIntent(intent, this);
        } else if (shareCallback != null) {
            shareCallback.onShareError(SHARE_MEDIA.SINA, new Throwable("IWBAPI is null"));
            // Cleared so each callback receives this error at most once.
            shareCallback = null;
        }
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // On destroy, the callback is released and the observer removes itself, so no result
        // reaches a callback from a destroyed owner.
        if (event == Lifecycle.Event.ON_DESTROY) {
            shareCallback = null;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    public static WeiboShareHandler getInstance() {
        // Double-checked locking: the volatile field ensures other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (WeiboShareHandler.class) {
                if (instance == null) {
                    instance = new WeiboShareHandler();
                }
            }
        }
        return instance;
    }
}
