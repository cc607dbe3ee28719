/*
 * Runs captureWindow on the activity's window and stores its string in result, or the exception's
 * text if the capture throws.
 */
package com.torveria.duapp.libs.whiteCyneZa

import android.app.Activity
import kotlin.jvm.internal.Ref

internal suspend fun captureWindowInto(result: Ref.ObjectRef<String>,
                                       detect: BlankImgDetect,
                                       it: Activity) {
    try {
        result.element = BlankImgDetect.captureWindow(detect, it.window)
    } catch (e: Throwable) {
        result.element = e.toString()
    }
}
