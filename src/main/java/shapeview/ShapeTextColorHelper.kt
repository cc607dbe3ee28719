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

    fun refresh() = applyColorStateList()
}
