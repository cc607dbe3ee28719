package com.torveria.duapp.libs.duimageloaderview.loader.fresco

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType

/** Maps a [DuScaleType] to the Fresco scale type the drawee hierarchy uses. */
class ScaleTypeFactory {

    fun toScaleType(type: DuScaleType): ScalingUtils.ScaleType = when (type) {
        DuScaleType.FIT_XY -> ScalingUtils.ScaleType.FIT_XY
        DuScaleType.FIT_START -> ScalingUtils.ScaleType.FIT_START
        DuScaleType.FIT_CENTER -> ScalingUtils.ScaleType.FIT_CENTER
        DuScaleType.FIT_END -> ScalingUtils.ScaleType.FIT_END
        DuScaleType.CENTER -> ScalingUtils.ScaleType.CENTER
        DuScaleType.CENTER_CROP -> ScalingUtils.ScaleType.CENTER_CROP
        DuScaleType.CENTER_INSIDE -> ScalingUtils.ScaleType.CENTER_INSIDE
        DuScaleType.FIT_X_CROP_TOP -> FitXCropTop
    }

    /** Scales the image to the parent's width, top-aligned; the part below the bottom is cut. */
    object FitXCropTop : ScalingUtils.AbstractScaleType() {
        override fun getTransformImpl(
            outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int,
            focusX: Float, focusY: Float, scaleX: Float, scaleY: Float
        ) {
            outTransform.setScale(scaleX, scaleX)
            outTransform.postTranslate((parentRect.left + 0.5f), (parentRect.top + 0.5f))
        }

        override fun toString(): String = "fit_x_crop_top"
    }

    companion object {
        @JvmStatic
        val instance: Lazy<ScaleTypeFactory> = lazy { ScaleTypeFactory() }
    }
}
