/*
 * A LinearLayout that inflates a record layout, starts hidden, and builds bold text tabs that
 * report their index through switchIndexCallback when clicked. createTabView does not attach the
 * views it creates.
 */
package com.torveria.duapp.common.helper.address

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.databinding.LayoutProvinceSelectRecordBinding

class ProvinceSelectRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * While this is null, tab clicks do nothing.
     */
    var switchIndexCallback: ((Int) -> Unit)? = null

    val recordBinding: LayoutProvinceSelectRecordBinding =
        LayoutProvinceSelectRecordBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(recordBinding.root)
        // Stays hidden until a caller makes it visible.
        visibility = GONE
    }

    /**
     * The returned view is not added anywhere. Its selected state drives the color selector, and
     * index is captured for the click callback.
     */
    fun createTabView(index: Int, text: String, isSelected: Boolean): AppCompatTextView {
        return AppCompatTextView(context).also {
            it.text = text
            it.textSize = 14f
            it.setTypeface(it.typeface, Typeface.BOLD)
            it.setTextColor(
                ContextCompat.getColorStateList(it.context, R.color.color_tab_txt_selector)
            )
            it.isSelected = isSelected
            it.setDefaultClickListener {
                switchIndexCallback?.invoke(index)
            }
        }
    }
}
