/*
 * Maps a guide step index to a vertical offset in pixels: 0 for steps 0 and 1, and 13 dp for any
 * other index.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

/**
 * 上下位置
 */
object YOffsetFunction : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return when (index) {
            0, 1 -> 0
            else -> app.display.ScreenUtils.dpToPx(13)
        }
    }
}
