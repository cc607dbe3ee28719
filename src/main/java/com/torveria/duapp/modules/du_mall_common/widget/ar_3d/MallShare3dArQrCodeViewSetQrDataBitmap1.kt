/*
 * A suspend block typed to return Bitmap?; it converts 42dp to pixels, discards that, then throws.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.graphics.Bitmap
import app.display.ScreenUtils
import kotlinx.coroutines.CoroutineScope

private val qrBitmapBlock: suspend CoroutineScope.() -> Bitmap? = {
    ScreenUtils.dp2px(42f)
    throw NullPointerException()
}
