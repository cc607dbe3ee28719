/*
 * Supplies cashier fragments with a view cache pool stored in the shared ViewAsyncHelper cache
 * under a key built from the elapsed-realtime value read when the fragment object is constructed;
 * the pool is fetched or created on first read.
 */
package com.torveria.duapp.modules.pay

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.modules.du_mall_common.viewcache.ViewAsyncHelper
import com.torveria.duapp.modules.du_mall_common.viewcache.impl.AsyncViewManager
import app.viewcache.ViewCachePool

abstract class BaseCashierFragment : BaseFragment() {


    /**
     * 列表控件
     */
    abstract val recyclerView: RecyclerView

    /**
     * 视图缓存池的key
     */
    val viewCacheKey = "cashier_${SystemClock.elapsedRealtime()}"

    /**
     * 按key获取或创建视图缓存池
     */
    val preloadViewHelper: Lazy<ViewCachePool> = lazy {
        // Locks the shared helper so concurrent getOrPut calls on its cache map cannot both store
        // a pool.
        synchronized(ViewAsyncHelper.instance) {
            // Returns the pool already stored for this key, else stores an AsyncViewManager using
            // the shared async loader.
            ViewAsyncHelper.instance.cache.getOrPut(viewCacheKey) { AsyncViewManager(ViewAsyncHelper.instance.asyncLoader) }
        }
    }

}
