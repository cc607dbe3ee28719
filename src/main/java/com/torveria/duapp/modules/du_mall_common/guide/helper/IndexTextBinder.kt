/*
 * Function object that shows a step position in a TextView, passing the 0-based index as index + 1
 * along with the count.
 */
package com.torveria.duapp.modules.du_mall_common.guide.helper

import android.widget.TextView
import androidx.camera.core.processing.r_2

class IndexTextBinder(private val textView: TextView) : (Int, Int) -> Unit {
    override fun invoke(index: Int, count: Int) {
        textView.text = r_2.a(index + 1, count, "/")
    }
}
