/*
 * Supplies the view cache pool, or null when none is available.
 */
package app.viewcache;

import org.jetbrains.annotations.Nullable;

public interface ViewCacheProvider {

    @Nullable
    ViewCachePool getViewCache();
}
