package com.torveria.duapp.modules.depositv2.module.inwarehouse

import android.graphics.Bitmap
import android.view.View

/**
 * DepositConfirmActivity's wait for the service card's first layout: once the image view has a
 * width, the card takes the loaded bitmap's aspect ratio and the listener removes itself.
 */
class AgreementDialogListener(
    private val activity: DepositConfirmActivity,
    private val bitmap: Bitmap
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (v.width > 0) {
            v.removeOnLayoutChangeListener(this)
            activity.adjustHeightToBitmap(bitmap)
        }
    }
}
