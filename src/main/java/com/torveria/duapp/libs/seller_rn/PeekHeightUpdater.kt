/*
 * A Runnable that shrinks a floating bottom sheet to fit its content. When the requested peek
 * height exceeds the sheet view's measured height, it sets both the peek height and the container
 * height to that measured height.
 */
package com.torveria.duapp.libs.seller_rn

class PeekHeightUpdater(
    private val activity: FloatingMiniOpenActivity,
    private val peekHeight: Int
) :
    Runnable {
    override fun run() {
        // A missing sheet view counts as height 0.
        val measuredHeight = activity.bottomSheetView?.measuredHeight ?: 0
        if (peekHeight > measuredHeight) {//显示的内容小于设置的最大高度时，更新最大高度为实际高度
            activity.bottomSheetView?.bottomSheetBehavior?.setPeekHeight(measuredHeight, false)
            activity.container?.let {
                val params = it.layoutParams
                params.height = measuredHeight
                it.layoutParams = params
            }
        }
    }
}
