package display

import app.display.ScreenUtils

/** This many dp in pixels on this screen (truncated, as ScreenUtils.dpToPx). */
fun Int.toPx(): Int = ScreenUtils.dpToPx(this)
