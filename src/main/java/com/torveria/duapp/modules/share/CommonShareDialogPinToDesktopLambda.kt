/*
 * Private function object that takes a Bitmap and returns Unit, reachable only from within this
 * file.
 */
package com.torveria.duapp.modules.share

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

private class CommonShareDialogPinToDesktopLambda: Lambda<Unit>(0), Function1<Bitmap, Unit> {
    public override fun invoke(bitmap: Bitmap): Unit {
        throw NullPointerException()
    }
}
