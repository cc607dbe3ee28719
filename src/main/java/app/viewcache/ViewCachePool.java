/*
 * Pool of prebuilt views: prefetch creates views from a factory, obtainView fetches one by key
 * within a timeout or returns null, and destroy ends the pool.
 */
package app.viewcache;

import android.content.Context;
import android.view.View;

import com.torveria.duapp.modules.du_mall_common.viewcache.impl.ClassViewFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewCachePool {
    void prefetch(@NotNull Context context, @NotNull ClassViewFactory factory, int size);

    @Nullable
    <T extends View> T obtainView(@NotNull Context context, @NotNull String key, long timeout);

    void destroy();
}
