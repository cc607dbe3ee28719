/*
 * Adds an optional countdown to the normal mall dialog view. After the parent binds the model, a
 * countdown runs on contentView when the model has a countdown time, and positiveContent is given
 * to the updater as its default text. updateButton restyles the same contentView.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.mall.countdown.CountDownTextUpdater
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.helper.PmCountDownHelper

class CoNormalCountDownDialogView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : MallCommonNormalDialogView(context, attrs, defStyleAttr) {

    override fun bindModel(model: MallDialogBasicModel) {
        super.bindModel(model)
        // Copied to a local so the null check smart-casts it. With no countdown time, the dialog
        // stays as the parent bound it.
        val countDownTime = model.countDownTime
        if (countDownTime != null) {
            val countDownInterval = model.countDownInterval
            val defaultMessage = model.positiveContent
            PmCountDownHelper(viewBinding.contentView).start(
                countDownTime.toLong(),
                countDownInterval,
                CountDownTextUpdater(defaultMessage, this)
            )
        }
    }

    companion object {

        @JvmStatic
        fun CoNormalCountDownDialogView.updateButton(text: String?, enable: Boolean) {
            viewBinding.contentView.apply {
                setText(text)

                isVisible = !text.isNullOrEmpty()

                isEnabled = enable

                // The enable flag picks both the background drawable and the text color from two
                // fixed pairs of resources.
                background =
                    ContextCompat.getDrawable(context, if (enable) 2131230820 else 2131230818)

                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (enable) 2131100754 else 2131100760
                    )
                )
            }
        }
    }
}
