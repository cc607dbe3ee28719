package com.torveria.duapp.modules.rn.widgets

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.react.devsupport.interfaces.StackFrame

/**
 * Shows a JavaScript error's stack: a list whose first row is the title (JSFatalError or
 * JSSoftError) and whose other rows are the frames, method first, then file:line:column.
 */
class StackTraceDialog(activity: FragmentActivity) : Dialog(activity) {

    @JvmField
    val stackList = ListView(activity)

    init {
        stackList.setBackgroundColor(Color.WHITE)
        setContentView(stackList)
    }

    class StackTraceAdapter(
        private val title: String,
        private val stackFrames: Array<StackFrame>
    ) : BaseAdapter() {

        override fun getCount(): Int = stackFrames.size + 1

        override fun getItem(position: Int): Any =
            if (position == 0) title else stackFrames[position - 1]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val textView = convertView as? TextView ?: TextView(parent.context).apply {
                setPadding(24, 16, 24, 16)
            }
            if (position == 0) {
                textView.text = title
                textView.setTextColor(Color.RED)
            } else {
                val frame = stackFrames[position - 1]
                textView.text = "${frame.method}\n${frame.fileName}:${frame.line}:${frame.column}"
                textView.setTextColor(Color.BLACK)
            }
            return textView
        }
    }
}
