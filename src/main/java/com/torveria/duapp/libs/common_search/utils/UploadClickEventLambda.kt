/*
 * Function object for ArrayMap consumers; invoking it has no effect.
 */
package com.torveria.duapp.libs.common_search.utils

import android.util.ArrayMap

object UploadClickEventLambda : (ArrayMap<String, Any>) -> Unit {
    override fun invoke(map: ArrayMap<String, Any>) {

    }
}
