/*
 * Wraps the apply-result activity as a function value that draws its QR code view into a new
 * Bitmap each time it is called.
 */
package com.torveria.duapp.modules.tcc.ui

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap

internal class ApplyResultDrawQrAction(
    private val activity: TccWeChatApplyResultActivity
) : () -> Bitmap {
    override fun invoke(): Bitmap {
        // This throws if called before createViewBinding has set the binding, or before the QR
        // code view has been laid out.
        return activity.binding.imgQRCode.drawToBitmap()
    }
}
