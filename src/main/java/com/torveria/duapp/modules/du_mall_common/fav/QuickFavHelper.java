/*
 * Builds and holds the quick-favorite delegate for one screen. It wraps the module adapter so the
 * delegate can refresh items.
 */
package com.torveria.duapp.modules.du_mall_common.fav;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.du_mall_common.fav.core.FeedItemQuickFavDelegate;

import org.jetbrains.annotations.NotNull;

public final class QuickFavHelper {
    @NotNull
    public final FeedItemQuickFavDelegate favHelper;

    public QuickFavHelper(Context context, LifecycleOwner lifecycleOwner, NormalModuleAdapter normalModuleAdapter, QuickFavScene quickFavScene) {
        // The elapsed-realtime reading, in milliseconds since boot, is passed as a string. Helpers
        // built at different moments therefore get different values, and the scene and the final
        // flag are passed through unchanged.
        this.favHelper = new FeedItemQuickFavDelegate(context, lifecycleOwner, new FavAdapterWrapper(normalModuleAdapter), quickFavScene, String.valueOf(SystemClock.elapsedRealtime()), true);
    }

}
