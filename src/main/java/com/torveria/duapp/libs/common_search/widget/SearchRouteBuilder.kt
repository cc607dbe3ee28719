package com.torveria.duapp.libs.common_search.widget

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Builds the route to [path] carrying one long extra [key] = [value]; callers add the rest. */
object SearchRouteBuilder {

    @JvmStatic
    fun buildWithLong(value: Long, path: String, key: String): Postcard =
        ARouter.getInstance().build(path).withLong(key, value)

    @JvmStatic
    fun build(value: Long, path: String, key: String): Postcard = buildWithLong(value, path, key)

    @JvmStatic
    fun buildRoute(value: Long, path: String, key: String): Postcard = buildWithLong(value, path, key)

    @JvmStatic
    fun buildPostcard(value: Long, path: String, key: String): Postcard = buildWithLong(value, path, key)

    @JvmStatic
    fun create(value: Long, path: String, key: String): Postcard = buildWithLong(value, path, key)
}
