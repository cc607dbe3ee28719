/*
 * Holds paragraph layout settings (line limit, ellipsis mode, word-break strategy, text direction
 * and alignment) and renders them as one readable string.
 */
package app.text

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextUtils

class ParagraphStyle {
    @JvmField
    var maxLines: Int = 0
    @JvmField
    var ellipsize: TextUtils.TruncateAt? = null
    @JvmField
    var wordBreak: Int = 0
    /**
     * Both are lateinit, so reading direction or alignment before assignment throws
     * UninitializedPropertyAccessException, and so does toString.
     */
    lateinit var direction: TextDirectionHeuristic
    lateinit var alignment: Layout.Alignment

    override fun toString(): String {
        // Word-break values 0 to 2 get names; any other value is printed raw, e.g. 5 becomes
        // "UNKNOWN(5)".
        val wb = when (wordBreak) {
            0 -> "SIMPLE"
            1 -> "HIGH_QUALITY"
            2 -> "BALANCED"
            else -> "UNKNOWN($wordBreak)"
        }
        // Matched against the platform heuristic constants; any other heuristic prints its class's
        // simple name.
        val dir = when (direction) {
            TextDirectionHeuristics.LTR           -> "LTR"
            TextDirectionHeuristics.RTL           -> "RTL"
            TextDirectionHeuristics.FIRSTSTRONG_LTR -> "FIRSTSTRONG_LTR"
            TextDirectionHeuristics.FIRSTSTRONG_RTL -> "FIRSTSTRONG_RTL"
            TextDirectionHeuristics.ANYRTL_LTR    -> "ANYRTL_LTR"
            TextDirectionHeuristics.LOCALE         -> "LOCALE"
            else                                   -> direction.javaClass.simpleName
        }
        return "ParagraphStyle[" +
                "maxLines=$maxLines, " +
                "ellipsize=${ellipsize?.name ?: "null"}, " +
                "wordBreak=$wb, " +
                "direction=$dir, " +
                "alignment=${alignment.name}" +
                "]"
    }
}
