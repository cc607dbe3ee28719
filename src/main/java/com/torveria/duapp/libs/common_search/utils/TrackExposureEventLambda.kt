/*
 * Singleton callback taking a string-keyed ArrayMap; its invoke does nothing.
 */
package com.torveria.duapp.libs.common_search.utils

import android.util.ArrayMap

object TrackExposureEventLambda : (ArrayMap<String, Any>) -> Unit {
    override fun invoke(map: ArrayMap<String, Any>) {

    }
}
