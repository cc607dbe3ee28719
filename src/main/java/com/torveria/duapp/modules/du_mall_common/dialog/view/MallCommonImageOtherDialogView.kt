/*
 * Shows a MallDialogBasicModel in an inflated layout with a close icon, a title, an image whose
 * aspect ratio the model may set, content text and two further text rows. The binding is built
 * once when the view is constructed. bindModel then writes each field into it and hides each text
 * or image view whose value is null or empty.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonOtherImageViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

import app.mall.countdown.MallDialogModelListener

class MallCommonImageOtherDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MallDialogModelListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout at construction.
     */
    val binding: DialogCommonOtherImageViewBinding = DialogCommonOtherImageViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    override fun bindModel(data: MallDialogBasicModel) {
        binding.iconView.visibility = if (data.showCloseIcon) VISIBLE else GONE
        binding.actionView.apply {
            text = data.title
            visibility = if (data.title.isNullOrEmpty()) GONE else VISIBLE
        }
        // 设置高
        if (!data.ivRation.isNullOrEmpty()) {
            ConstraintSet().apply {
                clone(binding.shapeContainer)
                setDimensionRatio(R.id.ivImage, data.ivRation)
                applyTo(binding.shapeContainer)
            }
        }
        binding.imageView.apply {
            // The load is requested even for a null or empty URL, and the view is only hidden
            // afterwards.
            loadUrl(data.imageUrl)
                .setScaleType(DuScaleType.CENTER_INSIDE)
                .bindView()
            visibility = if (data.imageUrl.isNullOrEmpty()) GONE else VISIBLE
        }
        binding.priceView.apply {
            text = data.content
            visibility = if (data.content.isNullOrEmpty()) GONE else VISIBLE
            // Max lines and color change only when given, so a rebind without them keeps the
            // earlier values. Gravity is always overwritten.
            data.contentMaxLine?.let {
                maxLines = it
            }
            data.contentColor?.let {
                setTextColor(it)
            }
            gravity = data.contentGravity
        }
        binding.titleView.apply {
            text = data.negativeContent
            visibility = if (data.negativeContent.isNullOrEmpty()) GONE else VISIBLE
        }
        binding.subtitleView.apply {
            text = data.positiveContent
            visibility = if (data.positiveContent.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
