/*
 * Fills a text-only dialog layout from a MallDialogBasicModel with a close icon, a title, content
 * text and two further text rows, and hides each text view whose value is null or empty. Here the
 * content goes to subtitleView and positiveContent goes to contentView. The content view also
 * accepts link taps.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonLongTextViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

import app.mall.countdown.MallDialogModelListener

class MallCommonLongTextDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MallDialogModelListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout at construction.
     */
    val binding: DialogCommonLongTextViewBinding = DialogCommonLongTextViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    override fun bindModel(data: MallDialogBasicModel) {
        binding.iconView.visibility = if (data.showCloseIcon) VISIBLE else GONE
        binding.actionView.apply {
            text = data.title
            visibility = if (data.title.isNullOrEmpty()) GONE else VISIBLE
        }
        binding.subtitleView.apply {
            text = data.content
            visibility = if (data.content.isNullOrEmpty()) GONE else VISIBLE
            // Max lines and color apply only when non-null, so a rebind without them keeps the
            // earlier values.
            data.contentMaxLine?.let {
                maxLines = it
            }
            data.contentColor?.let {
                setTextColor(it)
            }
            gravity = data.contentGravity
            // LinkMovementMethod makes clickable spans in the content respond to taps. It also
            // lets the text scroll when it runs past maxLines.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.titleView.apply {
            text = data.negativeContent
            visibility = if (data.negativeContent.isNullOrEmpty()) GONE else VISIBLE
        }
        binding.contentView.apply {
            text = data.positiveContent
            visibility = if (data.positiveContent.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
