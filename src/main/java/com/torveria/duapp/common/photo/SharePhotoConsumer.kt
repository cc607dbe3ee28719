/*
 * Runs on the main thread after the bitmap load. It places the loaded image in the activity's
 * share view, snapshots that view into a bitmap, and opens a share dialog with a fixed icon list
 * plus one extra icon. It reads shareView and productImageView, which exist only when the activity
 * has a nonzero spuId.
 */
package com.torveria.duapp.common.photo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import common.function.ThrowingConsumer
import com.torveria.duapp.modules.share.ShareDialog
import com.torveria.duapp.modules.share.ShareIconBean
import com.torveria.duapp.modules.share.ShareLineType
import com.torveria.duapp.modules.share.ShareParams
import kotlin.jvm.internal.Ref

class SharePhotoConsumer(
    private val activity: PhotoActivity,
    private val bitmapRef: Ref.ObjectRef<Bitmap?>
): ThrowingConsumer<Unit> {
    override fun accept(t: Unit) {
        // A null element, meaning decoding gave no bitmap, clears the product image.
        activity.productImageView.setImageBitmap(bitmapRef.element)
        val lineType = ShareLineType.LINE_TYPE_FOUR
        val shareIconList = arrayListOf<ShareIconBean>()
        shareIconList.add(ShareIconBean(2131558449, 2131756844, 1))
        shareIconList.add(ShareIconBean(2131558450, 2131756843, 2))
        shareIconList.add(ShareIconBean(2131558443, 2131756835, 4))
        shareIconList.add(ShareIconBean(2131558444, 2131756836, 10))
        shareIconList.add(ShareIconBean(2131558451, 2131756839, 3))
        ShareDialog().also { dialog ->
            val bundle = Bundle()
            bundle.putParcelableArrayList("shareIconList", shareIconList)
            dialog.arguments = bundle
            // 先移除再追加，保证该图标只出现一次且排在最后
            val extraIcon = ShareIconBean(2131558446, 2131756838, 8)
            dialog.extraIcons.remove(extraIcon)
            dialog.extraIcons.add(extraIcon)
            val shareParams = ShareParams().apply {
                // A snapshot is taken only when the view has a nonzero width and height; otherwise
                // the bitmap is null. The canvas is shifted by the view's scroll so that the
                // visible area lands at the bitmap's origin.
                bitmap = if (activity.shareView.width != 0 && activity.shareView.height != 0) {
                    val snapshot = Bitmap.createBitmap(activity.shareView.width, activity.shareView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(snapshot)
                    canvas.translate(-activity.shareView.scrollX.toFloat(), -activity.shareView.scrollY.toFloat())
                    activity.shareView.draw(canvas)
                    snapshot
                } else {
                    null
                }
                clipImage = false
            }
            dialog.shareParams = shareParams
            // The listener receives the same ShareParams instance that the dialog holds.
            dialog.itemListener = ShareChannelListener(this@SharePhotoConsumer, shareParams)
            dialog.title = "分享图片至"
            dialog.showDialog(activity.supportFragmentManager)
        }
    }
}
