/*
 * Supports reuse of views created ahead of time. updateViewContext walks a view tree and points
 * each view at a new Context, both through the reflected mContext field and through a
 * ViewContextWrapper's weak reference. preloadViews asks a ViewCachePool to prefetch a single
 * instance of one view class.
 */
package com.torveria.duapp.modules.du_mall_common.viewcache

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.debug.EnvFlags
import app.log2.AppLogger
import app.viewcache.ViewCachePool
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.viewcache.impl.ClassViewFactory
import java.lang.ref.WeakReference
import java.lang.reflect.Field

/**
 * Resolved once. It is null if the field cannot be found or made accessible, and then only the
 * wrapper reference is updated.
 */
private val contextField: Field? by lazy {
    runCatching {
        View::class.java.getDeclaredField("mContext").apply {
            isAccessible = true
        }
    }.getOrNull()
}

/**
 * Per-view logging is on when the experiment value is anything but "1". The default is "1" in
 * debug builds and "0" otherwise.
 */
private val canLogPreloadContextInfo by lazy {
    AbTestManager.getStringValue(
        "587_preload_view_context", if (EnvFlags.isDebug) "1" else "0"
    ) != "1"
}

/**
 * 预加载的View复用之前可能需要更新其Context
 */
fun updateViewContext(context: Context, view: View) {
    // A view already bound to this context is left unchanged, but its children are still visited
    // below.
    if (view.context != context) {
        (view.context as? ViewContextWrapper)?.contextRef = WeakReference(context)
        if (contextField != null) {
            kotlin.runCatching {
                if (canLogPreloadContextInfo) {
                    AppLogger.i("updateContext view = $view context = $context")
                }
                contextField?.set(view, context)
            }.onFailure {
                AppLogger.i("更新预加载View context 失败")
            }
        }
    }
    (view as? ViewGroup)?.children?.forEach {
        updateViewContext(context, it)
    }
}

fun <T : View> ViewCachePool.preloadViews(context: Context, viewClass: Class<T>) {
    // repeat(1) runs the body once. With AsyncViewManager, a count of 1 means no load starts when
    // a view of that class is already queued or loading.
    repeat(1) {
        prefetch(context, ClassViewFactory(viewClass), 1)
    }
}
