/*
 * Listens for the scale image view becoming ready, then sets its scale and center from
 * PhotoBitmapHolder.scale. It unregisters itself first, so it acts once per image load. Long
 * images use the holder scale at a zero point, while others rescale it by bitmap width over the
 * width held in scaleRef.
 */
package com.torveria.duapp.photoviewer.fragment

import android.graphics.Bitmap
import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.photoviewer.utils.PhotoBitmapHolder
import kotlin.jvm.internal.Ref

/**
 * 调整大图预览的缩放和中心点
 */
class PreviewReadyListener(
    val fragment: CommunityPhotoItemFragment,
    val scaleRef: Ref.IntRef,
    val bitmap: Bitmap
) :
    SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onReady() {
        if (!fragment.isFragmentAlive()) return
        fragment.binding.scaleImageView.setOnImageEventListener(null)
        val center: PointF = if (fragment.isLongImage) {
            PointF()
        } else fragment.binding.scaleImageView.center!!
        if (fragment.isLongImage) {
            fragment.binding.scaleImageView.setScaleAndCenter(PhotoBitmapHolder.scale, center)
        } else {
            if (scaleRef.element != 0) {
                // For example, holder scale 1.0, a 540-wide bitmap and a full width of 1080 give
                // 0.5, which keeps the on-screen size when the source becomes the larger image.
                val scale = PhotoBitmapHolder.scale * bitmap.width / scaleRef.element
                fragment.binding.scaleImageView.setScaleAndCenter(scale, center)
            }
        }
    }
}
