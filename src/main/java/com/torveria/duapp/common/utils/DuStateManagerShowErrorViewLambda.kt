/*
 * Private function object over a View, matching a Function1<View, Any?> callback.
 */
package com.torveria.duapp.common.utils

import android.view.View

private class DuStateManagerShowErrorViewLambda : kotlin.Function1<View, Any?> {
    operator override fun invoke(view: View) : Any {
        throw NullPointerException();
    }
}
