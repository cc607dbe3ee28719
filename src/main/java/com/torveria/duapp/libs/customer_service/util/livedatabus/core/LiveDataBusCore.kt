/*
 * Holds one insertion-ordered map with untyped keys and values, created lazily on first access.
 */
package com.torveria.duapp.libs.customer_service.util.livedatabus.core

internal object LiveDataBusCore {

    val mBusMap: MutableMap<Any, Any> by lazy { linkedMapOf<Any, Any>() }

}
