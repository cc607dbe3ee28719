/*
 * Reacts to state changes of the SubsamplingScaleImageView. On center changes, for long images in
 * product style, it sets viewModel.isScrolled. On scale changes it fades the background and
 * updates the view model's scaled flag.
 */
package com.torveria.duapp.photoviewer.controller

import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlin.math.abs
import app.display.ScreenUtils

class ScaleChangeListener(val controller: GestureDetectorController) : SubsamplingScaleImageView.OnStateChangedListener {
    override fun onCenterChanged(pointF: PointF?, origin: Int) {
        val photoPageParamsBean = controller.viewModel.photoPageParamsBean
        if (photoPageParamsBean != null && photoPageParamsBean.showProductStyle && controller.fragment.isLongImage) {
            try {
                // The guard above requires isLongImage, so the ratio here is scale divided by fill
                // scale.
                val scaleRatio = when (controller.fragment.isLongImage) {
                    true -> controller.imageView.scale / controller.fragment.getFillScale()
                    false -> controller.imageView.scale / controller.fragment.getFitScale()
                }
                // Scrolled means the center y moved more than 10dp from lastScale / ratio. For
                // example, lastScale 800 at ratio 2 gives 400; a center y of 415 is 15 px away,
                // which is not scrolled if 10dp is 30 px. A null value counts as 0.
                val show2 = abs((pointF?.y ?: 0f) - (controller.lastScale ?: 0f) / scaleRatio) > ScreenUtils.dpToPx(10).toFloat()
                controller.viewModel.isScrolled = show2
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onScaleChanged(scale: Float, origin: Int) {
        if (controller.fragment.isOuting) {
            return
        }
        val maxScale = controller.fragment.getFitScale()
        val exitAnimation = controller.backgroundView
        when {
            scale >= maxScale -> {
                exitAnimation.background.alpha = 0xff
            }
            else -> {
                // Alpha falls linearly from 0xff at fit scale to 0 at min scale. With fit 1.0, min
                // 0.4 and scale 0.7: 255 - 0.3 / 0.6 × 255 = 127.
                val target = controller.fragment.getFitScale() - controller.imageView.minScale
                val current = controller.fragment.getFitScale() - scale
                val alpha = (0xff - current / target * 0xff).toInt().coerceAtLeast(0)
                exitAnimation.background.alpha = alpha
            }
        }
        val photoPageParamsBean = controller.viewModel.photoPageParamsBean
        if (photoPageParamsBean != null && photoPageParamsBean.showProductStyle) {
            // Scaled is false only when the scale is at target and no finger is down (scaleLocked
            // is cleared on up in ImageTouchListener).
            controller.viewModel.setScaled(!(controller.isScaleAtTarget() && !controller.scaleLocked))
        }
    }
}
