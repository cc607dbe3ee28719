/*
 * Fills an image dialog layout from a MallDialogBasicModel with a close icon, a title, an image
 * drawn with FIT_XY, content text and two further text rows. Each view whose text or URL is null
 * or empty is hidden. No aspect ratio is applied here, so the image box takes its size from the
 * layout alone.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonTopImageViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

import app.mall.countdown.MallDialogModelListener

class MallCommonImageTopDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MallDialogModelListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout at construction.
     */
    val binding: DialogCommonTopImageViewBinding = DialogCommonTopImageViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    override fun bindModel(data: MallDialogBasicModel) {
        binding.iconView.visibility = if (data.showCloseIcon) VISIBLE else GONE
        binding.actionView.apply {
            text = data.title
            visibility = if (data.title.isNullOrEmpty()) GONE else VISIBLE
        }
        binding.imageView.apply {
            // The load is requested before the visibility check, so a null or empty URL still
            // reaches loadUrl.
            loadUrl(data.imageUrl)
                .setScaleType(DuScaleType.FIT_XY)
                .bindView()
            visibility = if (data.imageUrl.isNullOrEmpty()) GONE else VISIBLE
        }
        binding.priceView.apply {
            text = data.content
            visibility = if (data.content.isNullOrEmpty()) GONE else VISIBLE
            // Max lines and color are set only when non-null, so they keep earlier values across
            // rebinds. Gravity is always reassigned.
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
