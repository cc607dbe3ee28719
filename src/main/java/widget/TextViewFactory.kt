package widget

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Builds the plain text views that list items and tabs lay out in code.
 */
class TextViewFactory {
    companion object {
        @JvmStatic
        fun createTextView(context: Context): TextView = AppCompatTextView(context)
    }
}
