/*
 * Binds a MallDialogBasicModel onto a layout with a close icon, an image, a title, body text and
 * two action texts. It shows an image and the model's content text instead of a hosted view. The
 * binding is inflated into this ConstraintLayout at construction. Each bindModel call sets every
 * part and hides a text view whenever its text is null or empty.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.mall.countdown.MallDialogModelListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonGradientViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

class MallCommonGradientDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MallDialogModelListener {

    val viewBinding = DialogCommonGradientViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun bindModel(model: MallDialogBasicModel) {
        // 1. 设置关闭按钮
        viewBinding.iconView.isVisible = model.showCloseIcon

        // 设置内容图片
        viewBinding.imageView.loadUrl(model.imageUrl).apply {
            // The scale type is set on the object that loadUrl returns, before bindView is called
            // on it.
            scaleType = DuScaleType.FIT_CENTER
            bindView()
        }

        // 2. 设置标题
        viewBinding.actionView.apply {
            // No title size from the model is applied here, so the size from the layout is kept.
            val title = model.title
            this@apply.text = title
            this@apply.isVisible = !title.isNullOrEmpty()
        }

        // 3. 设置内容
        viewBinding.priceView.apply {
            val content = model.content
            this@apply.text = content
            this@apply.isVisible = !content.isNullOrEmpty()
            // The alignment of the content text comes from the model's contentGravity.
            this@apply.gravity = model.contentGravity
        }

        // 4. 设置取消文案
        viewBinding.titleView.apply {
            // negativeContent goes into titleView and positiveContent into subtitleView.
            val negativeText = model.negativeContent
            this@apply.text = negativeText
            this@apply.isVisible = !negativeText.isNullOrEmpty()
        }

        // 5. 设置确定文案
        viewBinding.subtitleView.apply {
            val positiveText = model.positiveContent
            this@apply.text = positiveText
            this@apply.isVisible = !positiveText.isNullOrEmpty()
        }
    }

}
