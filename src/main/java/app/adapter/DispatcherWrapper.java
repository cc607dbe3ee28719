/*
 * Adapts the library's OkhttpAdapter.Dispatcher to the app's InterceptorDispatcher, so its hooks
 * run in the app's interceptor list; AppOkhttpAdapter.setDispatcher creates one per registration.
 * Both calls delegate straight through.
 */
package app.adapter;

import com.torveria.duapp.common.helper.net.interceptor.InterceptorDispatcher;
import com.torveria.duapp.libs.fenriria.adapter.OkhttpAdapter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class DispatcherWrapper implements InterceptorDispatcher {
    public final OkhttpAdapter.Dispatcher dispatcher;

    public DispatcherWrapper(OkhttpAdapter.Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    @NotNull
    public final Request beforeProceed(@NotNull Interceptor.Chain chain) {
        // Returns whichever Request the wrapped dispatcher picks for the chain to proceed with.
        return this.dispatcher.beforeProceed(chain);
    }

    @Override
    public final void afterProceed(@NotNull Response response) {
        this.dispatcher.afterProceed(response);
    }
}
