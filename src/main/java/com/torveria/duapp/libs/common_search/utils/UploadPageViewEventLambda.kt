/*
 * Singleton ArrayMap consumer whose empty invoke leaves the map untouched.
 */
package com.torveria.duapp.libs.common_search.utils

import android.util.ArrayMap

object UploadPageViewEventLambda : (ArrayMap<String, Any>) -> Unit {
    override fun invoke(map: ArrayMap<String, Any>) {

    }

}
