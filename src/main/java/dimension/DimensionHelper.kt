package dimension

import android.content.Context
import android.util.TypedValue

/**
 * Converts a size in one of TypedValue's units (1 is dp) into pixels for the context's display.
 */
object DimensionHelper {
    @JvmStatic
    fun applyDimension(context: Context, unit: Int, value: Number): Float =
        TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics)
}
