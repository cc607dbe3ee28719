package viewfactory

import android.content.Context
import android.widget.TextView

/** The plain TextView of code-built layouts. */
object TextViewFactory {
    @JvmStatic
    fun createTextView(context: Context): TextView = TextView(context)
}
