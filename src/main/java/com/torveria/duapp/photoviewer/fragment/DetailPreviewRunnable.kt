/*
 * Loads the full photo into a fragment's scale image view once a preview bitmap is available. When
 * run, it stops if the fragment is gone, and otherwise removes the overlay views left on the decor
 * view. It then records the bitmap size on the fragment and installs a PreviewReadyListener that
 * later fixes scale and center. Long images load straight from the bitmap. Other images load the
 * big image URL with the bitmap as preview, but only when the bean's dimensions are known.
 */
package com.torveria.duapp.photoviewer.fragment

import com.davemorrissey.labs.subscaleview.ImageSource
import android.graphics.Bitmap
import android.view.ViewGroup
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.photoviewer.utils.PhotoBitmapHolder
import com.torveria.duapp.photoviewer.viewmodel.BackViewModel
import kotlin.jvm.internal.Ref

class DetailPreviewRunnable(
    val fragment: CommunityPhotoItemFragment,
    val bitmap: Bitmap
) : Runnable {

    override fun run() {

        // The shared holder's bitmap is cleared on this path too, so a dead fragment does not keep
        // it; a null activity below returns without clearing it.
        if (!fragment.isFragmentAlive()) {
            PhotoBitmapHolder.bitmap = null
            return
        }

        val activity = fragment.activity ?: return

        //移除decorView上的scaleImageView和mantleImageView
        activity.window?.decorView.let {
            (it as? ViewGroup)?.apply {
                removeView(findViewById(R.id.photoViewScaleImageView))
                removeView(findViewById(R.id.photoViewMantleImageView))
            }
        }

        // 当前图片的宽高，取不到时为0
        val imageBean = fragment.getViewModel().photoPageParamsBean?.photoPageImageBeanList?.getOrNull(fragment.position)
        val bitmapSnapWidth: Int = imageBean?.width ?: 0
        val bitmapSnapHeight: Int = imageBean?.height ?: 0

        fragment.binding.scaleImageView.setMinimumScaleType(3)

        fragment.binding.scaleImageView.setOnImageEventListener(
            PreviewReadyListener(
                fragment = fragment,
                scaleRef = Ref.IntRef().apply {
                    // The listener divides by this width, so a missing bean gives 0 here and the
                    // listener then skips rescaling.
                    element = bitmapSnapWidth
                },
                bitmap = bitmap
            )
        )
        fragment.bitmapSize[0] = bitmap.width
        fragment.bitmapSize[1] = bitmap.height
        fragment.getLogger().i("initDetailPreview. mBitmapSize=${fragment.bitmapSize.toList()}")
        activity.getActivityViewModel(BackViewModel::class.java).setCanFinish(true)
        PhotoBitmapHolder.bitmap = null
        if (fragment.isLongImage) {
            fragment.binding.scaleImageView.setImage(ImageSource.bitmap(bitmap))
        } else {
            // The uri source needs both sizes up front; if either is 0, only the preview bitmap is
            // shown.
            if (bitmapSnapWidth != 0 && bitmapSnapHeight != 0) {
                val imageSource = ImageSource.uri(fragment.photoItem.bigImgUrl)
                // 写入原图尺寸 (a uri source holds no bitmap, so its size is always given here)
                imageSource.dimensions(bitmapSnapWidth, bitmapSnapHeight)
                fragment.binding.scaleImageView.setImage(
                    imageSource,
                    ImageSource.bitmap(bitmap)
                )
            } else {
                fragment.binding.scaleImageView.setImage(ImageSource.bitmap(bitmap))
            }
        }
    }
}
