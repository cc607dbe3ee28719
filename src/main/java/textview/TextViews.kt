package textview

import android.content.Context
import android.widget.TextView
import widget.TextViewFactory

/** A plain text view for views that lay out their children in code. */
fun Context.createTextView(): TextView = TextViewFactory.createTextView(this)
