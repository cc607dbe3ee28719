/*
 * Shows the text in a TextView as struck through, using one of two methods. A StrikethroughSpan is
 * used only for non-empty text on API level VANILLA_ICE_CREAM or higher, when the encoded device
 * brand matches one specific value and a remote config flag (false by default) is on. In every
 * other case, the view's paint gets strikethrough and anti-aliasing enabled, which affects all the
 * text the view draws.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.widget.TextView
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.DeviceIdentity

object StrikethroughUtils {
    fun setStrikethroughText(view: TextView, text: String) {
        var open = false
        var result: CharSequence = if (text.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val needOpen = DeviceIdentity.encodedBrand() == "HONOR" && RemoteConfigHelper.getBoolean(
                "mall_module", "562_key_honor15_enabled", false
            )
            open = needOpen
            if (needOpen) {
                SpannableStringBuilder().apply {
                    val span = StrikethroughSpan()
                    val start = length
                    append(text)
                    // start is 0 on the new builder, so the span covers the whole appended text.
                    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                text
            }
        } else {
            text
        }
        if (open) {
            // The span result is copied into an immutable SpannedString. The paint flags are left
            // as they are in this branch.
            result = SpannedString(result)
        } else {
            // open is false in this branch, so both paint flags are set to true.
            view.paint.isStrikeThruText = !open
            view.paint.isAntiAlias = !open
        }
        view.text = result
    }
}
