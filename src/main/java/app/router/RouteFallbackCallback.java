/*
 * Handles the outcome of a router navigation and falls back step by step when no route is found.
 * On arrival it only forwards to the wrapped callback. On a lost route it first checks the
 * postcard URI. With no URI, it reports a failure. With neither a scheme nor a host, it opens the
 * original path in a browser. Otherwise it retries through ARouter using only the URI's path, and
 * if that retry is also lost it opens fallbackUrl in a browser.
 */
package app.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.modules.router.RouterManagerFailureType;
import com.torveria.duapp.modules.web.handlers.defaults.FinishCallback;

public final class RouteFallbackCallback extends NavCallback {
    public final String path;
    public final NavCallback callback;
    public final Navigator.NavRequest request;
    public final Context context;
    public final String fallbackUrl;

    public RouteFallbackCallback(String path, FinishCallback finishCallback, Navigator.NavRequest request, Context context, String string) {
        this.path = path;
        this.callback = finishCallback;
        this.request = request;
        this.context = context;
        this.fallbackUrl = string;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        // May be null, in which case arrival is simply ignored.
        NavCallback fallbackCallback = this.callback;
        if (fallbackCallback != null) {
            fallbackCallback.onArrival(postcard);
        }
    }

    @Override
    public final void onLost(Postcard postcard) {
        super.onLost(postcard);
        NavCallback fallbackCallback = this.callback;
        // Without a URI there is nothing to retry or open, so only a FailureNavCallback hears
        // about it, and any other callback gets no notice.
        if (postcard == null || postcard.getUri() == null) {
            if (fallbackCallback instanceof FailureNavCallback) {
                RouterManagerFailureType type = RouterManagerFailureType.ERROR_1;
                ((FailureNavCallback) fallbackCallback).onRouteFailed();
            }
            return;
        }
        Uri uri = postcard.getUri();
        // A URI such as "/mall/detail" has neither a scheme nor a host, so the raw path is handed
        // to the browser instead of being retried.
        if (TextUtils.isEmpty(uri.getScheme()) && TextUtils.isEmpty(uri.getHost())) {
            RouterHelper.openBrowser(this.context, this.path);
            if (fallbackCallback instanceof FailureNavCallback) {
                RouterManagerFailureType type = RouterManagerFailureType.ERROR_1;
                ((FailureNavCallback) fallbackCallback).onRouteFailed();
            } else if (fallbackCallback != null) {
                fallbackCallback.onLost(postcard);
            }
            return;
        }
        try {
            Bundle bundle;
            int flags;
            // defaultFlags is always -1, so the retry never uses the request's own flags field,
            // even when a request exists.
            if (this.request != null) {
                bundle = this.request.extras;
                flags = this.request.defaultFlags;
            } else {
                bundle = null;
                flags = -1;
            }
            // 以 uri 的 path 重新通过 ARouter 跳转
            ARouter.getInstance().build(uri.getPath()).with(bundle).withFlags(flags).navigation(this.context, new NavCallback() {
                @Override
                public final void onArrival(Postcard postcard) {
                    NavCallback fallbackCallback = RouteFallbackCallback.this.callback;
                    if (fallbackCallback != null) {
                        fallbackCallback.onArrival(postcard);
                    }
                }

                @Override
                public final void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    // The second lost route opens fallbackUrl, not the original path, in the
                    // browser.
                    RouterHelper.openBrowser(RouteFallbackCallback.this.context, RouteFallbackCallback.this.fallbackUrl);
                    NavCallback fallbackCallback = RouteFallbackCallback.this.callback;
                    if (fallbackCallback instanceof FailureNavCallback) {
                        RouterManagerFailureType type = RouterManagerFailureType.ERROR_1;
                        ((FailureNavCallback) fallbackCallback).onRouteFailed();
                    } else if (fallbackCallback != null) {
                        fallbackCallback.onLost(postcard);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or starting the retry ends up here. The original
            // path is then opened in the browser, and the failure is reported the same way as in
            // the no-scheme case.
            e.printStackTrace();
            // 跳转失败，交给浏览器打开
            RouterHelper.openBrowser(this.context, this.path);
            if (fallbackCallback instanceof FailureNavCallback) {
                RouterManagerFailureType type = RouterManagerFailureType.ERROR_1;
                ((FailureNavCallback) fallbackCallback).onRouteFailed();
            } else if (fallbackCallback != null) {
                fallbackCallback.onLost(postcard);
            }
        }
    }
}
