package com.torveria.duapp.libs.common_search.sensor

import android.util.ArrayMap

/**
 * 埋点上报-点击事件
 */
private val UploadClickEventAction: (ArrayMap<String, Any?>) -> Unit = {
}
