/*
 * Shows one line of notice text for the nearest-locker dialog. The TextView is built in code and
 * added with 20dp side margins and 4dp top and bottom margins. update replaces its text with the
 * notice from a NearestLockerNoticeModel.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import android.widget.FrameLayout

class NearestLockerNoticeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AbsModuleView<Any?>(context, attributeSet, defStyleAttr) {

    private val noticeText = TextView(context).apply {
        textSize = 12f
        setTextColor(ContextCompat.getColor(context, 2131099921))
        maxLines = 1
        // A notice longer than one line is cut off with an ellipsis at the end.
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        addView(noticeText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(4f), ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(4f))
        })
    }
    override fun update(model: Any?) {
        // Any model that is not a NearestLockerNoticeModel, null included, makes this cast throw.
        model as NearestLockerNoticeModel
        super.update(model)
        noticeText.text = model.notice

    }
}
