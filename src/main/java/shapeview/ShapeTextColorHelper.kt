package shapeview

import android.widget.TextView
import app.textcolor.TextColorAttrs
import app.textcolor.TextViewColorHelper

/** The dark-theme text view's colour helper: [TextViewColorHelper] under the member names DarkThemeTextView calls. */
class ShapeTextColorHelper(view: TextView) : TextViewColorHelper(view) {
    var textColorAttrs: TextColorAttrs
        get() = attrs
        set(value) {
            attrs = value
        }

    /** The text view whose colours this helper sets. */
    val view: TextView
        get() = textView

    /** Whether the host activity has the dark theme on; the view refreshes when it changes. */
    var activityEnabled: Boolean = false

    fun refresh() = applyColorStateList()
}
