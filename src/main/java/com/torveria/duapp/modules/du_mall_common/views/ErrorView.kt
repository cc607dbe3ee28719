/*
 * Module view that fills its layout's image, hint and button from an ErrorModel2 each time its
 * data changes.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = 2131494274

    /**
     * Each child lookup is lazy, so findViewById runs only on first use and the result is reused
     * after that.
     */
    private val emptyConvertLazy = lazy { findViewById<ImageView>(R.id.emptyConvert) }
    val emptyConvert: ImageView by emptyConvertLazy

    private val emptyHintLazy = lazy { findViewById<TextView>(R.id.emptyHint) }
    val emptyHint: TextView by emptyHintLazy

    private val emptyBtLazy = lazy { findViewById<TextView>(R.id.emptyBt) }
    val emptyBt: TextView by emptyBtLazy

    override fun onChanged(item: Any) {
        // Any other model type makes this cast throw ClassCastException.
        item as ErrorModel2
        layoutParams = layoutParams.also {
            it.height = item.height
        }
        // An imageRes of 0 leaves the current image in place; the button is hidden when its text
        // is null or empty, and a click runs the optional callback.
        if (item.imageRes != 0) emptyConvert.setImageResource(item.imageRes)
        emptyHint.text = item.hint
        emptyBt.visibility = if (item.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        emptyBt.text = item.buttonText
        emptyBt.setClickListener {
            item.buttonClick?.invoke()
        }
    }
}
