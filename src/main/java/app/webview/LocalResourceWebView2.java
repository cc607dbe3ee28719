/*
 * Adapts a plain Android Context to the ILocalResourceWebView interface, always reporting id -1
 * and returning the context passed to the constructor.
 */
package app.webview;

import android.content.Context;

import com.torveria.duapp.hybrid.offline.ILocalResourceWebView;

import org.jetbrains.annotations.NotNull;

public final class LocalResourceWebView2 implements ILocalResourceWebView {
    @NotNull
    public final Context context;

    public LocalResourceWebView2(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public final int getId() {
        return -1;
    }

    @Override
    @NotNull
    public final Context getContext() {
        return this.context;
    }
}
