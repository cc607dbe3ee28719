/*
 * Default page-view callback that takes a property map and ignores it.
 */
package com.torveria.duapp.modules.du_mall_common.sensor

import android.util.ArrayMap

object UploadPageViewEventLambda : (ArrayMap<String, Any>) -> Unit {
    override fun invoke(map: ArrayMap<String, Any>) {
        // 默认空回调
    }
}
