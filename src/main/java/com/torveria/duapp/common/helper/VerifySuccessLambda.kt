/*
 * Sets the map's requestDuration entry to "0", replacing any value it already held.
 */
package com.torveria.duapp.common.helper

import android.util.ArrayMap

class VerifySuccessLambda : Function1<ArrayMap<String?, String?>, Unit> {
    override fun invoke(parentProps: ArrayMap<String?, String?>) {
        parentProps.put(
            "requestDuration",
            (0L).toString()
        )
    }
}
