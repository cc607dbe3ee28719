/*
 * Lets the library reuse the app's API OkHttpClient and plug its request dispatcher into the app's
 * interceptor list through a DispatcherWrapper.
 */
package app.adapter;

import api.model.RestClient;

import com.torveria.duapp.common.helper.net.interceptor.InterceptorDispatcher;
import com.torveria.duapp.libs.fenriria.adapter.OkhttpAdapter;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppOkhttpAdapter implements OkhttpAdapter {
    @Override
    @Nullable
    public final OkHttpClient okhttpClient() {
        return RestClient.getInstance().getApiClient();
    }

    @Override
    public final void setDispatcher(@NotNull Dispatcher dispatcher) {
        // The list is static and created on first use; each call appends another wrapper without
        // checking for one already added.
        InterceptorDispatcher dispatcherWrapper = new DispatcherWrapper(dispatcher);
        if (RestClient.interceptorList == null) {
            RestClient.interceptorList = new ArrayList();
        }
        RestClient.interceptorList.add(dispatcherWrapper);
    }
}
