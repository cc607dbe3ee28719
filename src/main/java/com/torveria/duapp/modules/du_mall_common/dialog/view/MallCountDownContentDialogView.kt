/*
 * Extends the normal dialog view so its content can show a live countdown. After the base class
 * binds the model, the content view is made INVISIBLE, which keeps its space. When countDownTime
 * is positive, a PmCountDownHelper is started with a CountDownSpanUpdater that gets this view, the
 * content text and the position of its "%s" placeholder.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.helper.PmCountDownHelper
import app.mall.countdown.CountDownSpanUpdater

class MallCountDownContentDialogView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    MallCommonNormalDialogView(context, attrs, defStyleAttr) {

    /** The content with the remaining time in it; CountDownSpanUpdater builds it on the first tick and updates it in place. */
    @JvmField
    var spannableContent: SpannableStringBuilder? = null

    override fun bindModel(model: MallDialogBasicModel) {
        super.bindModel(model)
        viewBinding.subtitleView.visibility = INVISIBLE
        val countDownTime = model.countDownTime
        // A null, zero or negative time skips the timer and shows the content at once. indexOf
        // gives -1 when the text has no "%s".
        if (countDownTime != null && countDownTime > 0) {
            val text = model.content.toString()
            PmCountDownHelper(viewBinding.subtitleView).start(
                countDownTime,
                model.countDownInterval,
                CountDownSpanUpdater(this, text, text.indexOf("%s"))
            )
        } else {
            viewBinding.subtitleView.visibility = VISIBLE
        }

    }
}
