/*
 * Maps a guide step index to its bubble arrow offset in pixels, converted from dp.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

/**
 * 引导气泡箭头偏移
 */
object ArrowOffsetFunction : (Int) -> Int {
    override fun invoke(index: Int): Int {
        // Indices 0 to 2 have fixed offsets; any other index, including a negative one, gets 8 dp.
        return when (index) {
            0 -> app.display.ScreenUtils.dpToPx(35)
            1 -> app.display.ScreenUtils.dpToPx(120)
            2 -> app.display.ScreenUtils.dpToPx(210)
            else -> app.display.ScreenUtils.dpToPx(8)
        }
    }
}
