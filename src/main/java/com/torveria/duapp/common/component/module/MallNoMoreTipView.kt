/*
 * Fixed footer text marking the end of a list: a centered, gray, padded text view. Its content is
 * set once in init, and update ignores the model.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import app.display.ScreenUtils

class MallNoMoreTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ValueObserver<MallNoMoreTipModel> {
    init {
        // 20 dp is converted to pixels and applied to all four sides.
        val padding = ScreenUtils.dpToPx(20)
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
        text = "没有更多了"
        setTextColor(ContextCompat.getColor(context, R.color.gray_979797))
    }

    override fun update(data: MallNoMoreTipModel?) {

    }
}
