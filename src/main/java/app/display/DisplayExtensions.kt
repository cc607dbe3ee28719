package app.display

/** This many dp in pixels, truncated like [ScreenUtils.dpToPx]. */
val Number.dp: Int
    get() = ScreenUtils.dpToPx(toFloat())

/** This many dp in pixels, as [dp]. */
fun Number.dp2px(): Int = ScreenUtils.dpToPx(toFloat())
