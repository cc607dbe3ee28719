package snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * The view drawn into a new bitmap at its own size. A view that was never laid out is measured
 * (wrap content) and laid out first; an empty view gives a 1x1 bitmap.
 */
fun View.toBitmap(): Bitmap {
    if (width == 0 || height == 0) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(unspecified, unspecified)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
