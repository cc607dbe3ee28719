/*
 * An object typed as a Bitmap callback that throws NullPointerException whenever invoked.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.graphics.Bitmap

private object MallShare3dArContentViewUpdate4 : (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {
        throw NullPointerException()
    }

}
