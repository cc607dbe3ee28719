/*
 * A static, process-wide pool of UCWebView instances. obtain reuses the first pooled view by
 * pointing its MutableContextWrapper at the caller's context, or creates a new view when the pool
 * is empty. recycle does not pool the returned view; it adds new views built on the application
 * context.
 */
package webview3;

import android.content.MutableContextWrapper;

import app.webview2.ScrollableWebView;

import com.torveria.duapp.libs.web.core.uc.ui.UCWebView;

import kotlin.collections.ArrayDeque;

import org.jetbrains.annotations.NotNull;

public final class UCWebViewPool {

    @NotNull
    public static final ArrayDeque<UCWebView> pool = new ArrayDeque<>();
    
    @NotNull
    public static final UCWebView obtain(@NotNull MutableContextWrapper ctx){
        UCWebView wv = pool.removeFirstOrNull();
        if(wv == null) {
            return new UCWebView(ctx);
        } else {
            ((MutableContextWrapper)wv.getContext()).setBaseContext(ctx);
            UCWebViewPool.pool.size();
            return wv;
        }
    }

    // destroys the given view and keeps up to two fresh ones ready
    public static final void recycle(@NotNull UCWebView wv){
        ((ScrollableWebView)wv).destroyWebView();
        if(UCWebViewPool.pool.size() < 2) {
            ArrayDeque<UCWebView> vpool = UCWebViewPool.pool;
            MutableContextWrapper ctx = new MutableContextWrapper(wv.getContext().getApplicationContext());
            vpool.add(new UCWebView(ctx));
        }
    }
}
