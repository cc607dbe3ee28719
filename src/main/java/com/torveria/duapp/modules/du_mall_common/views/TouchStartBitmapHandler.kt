/*
 * Callback taking a Bitmap; every invocation throws NullPointerException here.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Bitmap

internal class TouchStartBitmapHandler : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        throw NullPointerException()
    }

}
