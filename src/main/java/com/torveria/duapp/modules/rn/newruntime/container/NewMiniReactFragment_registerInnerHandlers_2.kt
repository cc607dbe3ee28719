/*
 * Stateless singleton handler that first finishes the given activity after reporting it to
 * ActivityAop.onPreFinish, and then, if the Dynamic argument is a map, reads its delta entry.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableType
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.utils.ReactUtils
import kotlin.Unit
import kotlin.jvm.internal.Lambda

object NewMiniReactFragment_registerInnerHandlers_2 : Lambda<Unit>(3),
    Function3<Activity?, Dynamic?, Callback?, Unit> {
    override fun invoke(p1: Activity?, p2: Dynamic?, p3: Callback?) {
        p1?.let {
            ActivityAop.onPreFinish(
                it,
                "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment\$registerInnerHandlers\$2",
                "invoke"
            )
            it.finish()
        }

        // The Dynamic is examined whether or not an activity was given; a null or non-map value
        // falls through without any further effect.
        p2?.let { dynamic ->
            if (dynamic.type == ReadableType.Map) {
                val map = dynamic.asMap()
                // 0 is passed as the fallback value for the delta lookup.
                val delta = ReactUtils.getIntOrDefault(0, "delta", map)
                return
            }
            Unit
        }
    }
}
