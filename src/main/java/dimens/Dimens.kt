package dimens

import app.display.ScreenUtils

/** [dp] dp in pixels, truncated like [ScreenUtils.dpToPx]. */
fun dpToPx(dp: Number): Int = ScreenUtils.dpToPx(dp.toFloat())
