/*
 * Maps an index to a vertical offset: 0 and 1 give zero, and any other value, including negatives,
 * gives 13 dp in pixels.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import app.display.ScreenUtils

internal object YOffsetFunction : (Int) -> Int {
    override operator fun invoke(p1:Int): Int {
        return when (p1) {
            0,
            1 -> {
                0
            }
            else -> {
                ScreenUtils.dpToPx(13)
            }
        }
    }
}
