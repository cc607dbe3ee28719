/*
 * Computes a guide arrow's horizontal offset in pixels for a given index, with a quarter of the
 * screen width as the item width.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import app.display.ScreenUtils

internal class SellerSellNewDialogShowSellerLayerGetArrowOffset1(
    val dialog: SellerSellNewDialog,
    val offset: Int
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        val itemWidth = DeviceUtils2.getScreenWidthPx(dialog.activity) / 4

        val arrowOffset = when (index) {
            0 -> ScreenUtils.dpToPx(40)
            // Example: if the screen width is 1080 px, itemWidth is 270, so index 1 gives 351 plus
            // offset and index 2 gives 621 plus offset.
            1 -> (itemWidth * 1.3).toInt() + offset
            2 -> (itemWidth * 2.3).toInt() + offset
            else -> ScreenUtils.dpToPx(8) // 最后一个可以贴边
        }

        return arrowOffset

    }
}
