/*
 * A function-typed callback that shows each message it gets as a long Toast, using the context it
 * was given.
 */
package com.torveria.duapp.libs.du_hawk

import android.content.Context
import android.widget.Toast

class DebugSoToast(private val appContext: Context) : Function1<String, Unit> {
    override fun invoke(message: String) {
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
    }
}
