/*
 * Handler that ignores all three arguments and reloads the fragment it was built with, so the same
 * reload runs whatever the bridge passes in.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_registerInnerHandlers_3(val fragment: NewMiniReactFragment) : Lambda<Unit>(3),
    Function3<Activity?, Dynamic?, Callback?, Unit> {
    override fun invoke(p1: Activity?, p2: Dynamic?, p3: Callback?) {
        fragment.reload()
    }
}
