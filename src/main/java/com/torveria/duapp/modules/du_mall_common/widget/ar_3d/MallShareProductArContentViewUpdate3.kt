/*
 * An object typed as a Bitmap callback that throws NullPointerException for any argument, null
 * included.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.graphics.Bitmap

private object MallShareProductArContentViewUpdate3 : (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {
        throw NullPointerException()
    }

}
