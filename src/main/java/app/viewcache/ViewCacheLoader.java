/*
 * Contract for building a view asynchronously from a ClassViewFactory, returning its
 * ViewCreateTask and reporting each stage for the view's key through LoadCallback.
 */
package app.viewcache;

import android.content.Context;
import android.view.View;

import com.torveria.duapp.modules.du_mall_common.viewcache.impl.AsyncViewCreator.ViewCreateTask;
import com.torveria.duapp.modules.du_mall_common.viewcache.impl.ClassViewFactory;

import org.jetbrains.annotations.NotNull;

public interface ViewCacheLoader {

    interface LoadCancelable {
        void cancel();
    }

    interface LoadCallback {

        /**
         * Hands over a handle through which the pending load for this key can be cancelled.
         */
        void onPrepared(@NotNull String key, @NotNull LoadCancelable cancel);

        void onLoadStart(@NotNull String key);

        void onViewReady(@NotNull View view, @NotNull String key);

        void onLoadFailed(@NotNull String key, @NotNull IllegalStateException e);
    }

    @NotNull
    ViewCreateTask loadView(@NotNull Context context, @NotNull ClassViewFactory factory, @NotNull LoadCallback loadCallback);
}
