/*
 * When its owner is destroyed, closes each registered data source that is still open and each
 * CloseableReference in closeables. It then empties both lists and nulls the four result callbacks
 * on options so they are not invoked afterwards.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.common.logging.FLog
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Lifecycle监听Destroy时 会自动close对应链接
 */
class DataSourceTaskLifecycleObserver(
    val options: DuRequestOptions
) : DefaultLifecycleObserver {
    @JvmField
    val dataSources = CopyOnWriteArrayList<DataSource<*>>()
    /**
     * Typed as Any, but only CloseableReference entries are closed on destroy. Other entries are
     * just dropped by clear().
     */
    val closeables = CopyOnWriteArrayList<Any>()
    private val logTag = "DataSourceCloseLifecycleObserver@" + Integer.toHexString(hashCode())
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Iterating a copy-on-write list walks a snapshot, so sources added during the loop are
        // not closed, yet clear() below still removes them.
        dataSources.iterator().forEach {
            if (!it.isClosed) {

                FLog.d(logTag, "onDestroy close :$it  owner:$owner size:${dataSources.size}")
                it.close()
            }
        }
        closeables.forEach {
            if(it is CloseableReference<*>){
                FLog.d(logTag,
                    "onDestroy  closeSafely:$it  owner:$owner size:${dataSources.size}")
                CloseableReference.closeSafely(it)
            }
        }
        closeables.clear()
        dataSources.clear()

        options.failureCallback = null
        options.bitmapCallback = null
        options.bitmapConsumer = null
        options.failureConsumer = null

    }
}
