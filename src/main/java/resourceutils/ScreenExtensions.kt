package resourceutils

import android.app.Activity
import app.display.ScreenUtils

/** Real screen height in pixels, system bars included; -1 when it can't be read. */
fun Activity.getScreenHeight(): Int = ScreenUtils.getScreenHeight(this)

/** Real screen width in pixels, system bars included; -1 when it can't be read. */
fun Activity.getScreenWidth(): Int = ScreenUtils.getScreenWidth(this)

fun dpToPx(dp: Float): Int = ScreenUtils.dpToPx(dp)

fun dpToPxRounded(dp: Float): Int = ScreenUtils.dpToPxRounded(dp)
