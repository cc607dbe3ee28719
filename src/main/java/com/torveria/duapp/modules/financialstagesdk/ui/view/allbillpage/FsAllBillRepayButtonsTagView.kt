package com.torveria.duapp.modules.financialstagesdk.ui.view.allbillpage

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * The marketing bubble over an all-bill repay button: shows the bubble text, or hides itself when
 * there is none.
 */
class FsAllBillRepayButtonsTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTagTextOrGone(tagText: String?) {
        text = tagText.orEmpty()
        isVisible = !tagText.isNullOrEmpty()
    }
}
