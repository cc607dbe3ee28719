/*
 * Binds a MallDialogBasicModel onto a dialog layout whose middle area is a frame that holds a view
 * supplied by the model. The layout is inflated into this ConstraintLayout at construction, so
 * viewBinding is ready before bindModel is called. Each text view is shown only when its text is
 * non-empty, and the custom view replaces anything the frame held before.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.mall.countdown.MallDialogModelListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonCustomDialogViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

class MallCommonCustomDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MallDialogModelListener {

    val viewBinding = DialogCommonCustomDialogViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun bindModel(model: MallDialogBasicModel) {
        // 1. 设置关闭按钮
        viewBinding.iconView.isVisible = model.showCloseIcon

        // 2. 设置标题
        viewBinding.actionView.apply {
            this@apply.text = model.title
            this@apply.isVisible = !model.title.isNullOrEmpty()
            // The size applies only when the model gives one, in dip units. Otherwise the title
            // keeps whatever size it already had, from the layout or an earlier bind.
            model.titleTextSize?.let {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
            }
        }

        // 3. 设置取消文案
        viewBinding.titleView.apply {
            this@apply.text = model.negativeContent
            this@apply.isVisible = !model.negativeContent.isNullOrEmpty()
        }

        // 4. 设置确定文案
        viewBinding.contentView.apply {
            this@apply.text = model.positiveContent
            this@apply.isVisible = !model.positiveContent.isNullOrEmpty()
        }

        // 5. 设置自定义的view
        viewBinding.contentFrame.apply {
            // Clearing first keeps repeated binds from stacking views. customDialogView must not
            // already have another parent, or addView throws.
            this.removeAllViews()
            this.addView(model.customDialogView)
        }
    }

}
