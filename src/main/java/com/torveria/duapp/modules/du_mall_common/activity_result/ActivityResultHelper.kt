/*
 * Holds one lazily created, synchronized shared ActivityResultHelper instance.
 */
package com.torveria.duapp.modules.du_mall_common.activity_result

class ActivityResultHelper {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityResultHelper() }
    }
}
