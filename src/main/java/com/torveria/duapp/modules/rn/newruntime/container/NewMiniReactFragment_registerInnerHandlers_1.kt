/*
 * Stateless singleton handler taking an activity, a bridge Dynamic and a Callback; it ignores the
 * last two.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import kotlin.Unit
import kotlin.jvm.internal.Lambda

object NewMiniReactFragment_registerInnerHandlers_1 : Lambda<Unit>(3),
    Function3<Activity?, Dynamic?, Callback?, Unit> {
    override fun invoke(p1: Activity?, p2: Dynamic?, p3: Callback?) {
        // A null activity makes the handler do nothing; otherwise onPreFinish is told about the
        // finish, with this handler's own tag, before finish() runs.
        p1?.let {
            ActivityAop.onPreFinish(
                it,
                "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment\$registerInnerHandlers\$1",
                "invoke"
            )
            it.finish()
        }
    }
}
