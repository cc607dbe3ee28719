/*
 * A ConstraintLayout that inflates the normal dialog layout and fills it from a model. Each text
 * element is shown only when its text is non-empty. The content's margin, size, colour and weight
 * depend on whether the title is shown, so the title is set first. The buttons only get their text
 * and visibility here; FsMallDialogListener attaches their click handlers.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.FsDialogCommonNormalViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

class FsMallCommonNormalDialogView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: FsDialogCommonNormalViewBinding

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.fs_dialog_common_normal_view, this, false)
        addView(view)
        binding = FsDialogCommonNormalViewBinding.bind(view)
    }

    fun bindModel(model: FsMallDialogBasicModel) {
        binding.ivClose.isVisible = model.showCloseIcon

        val title = model.title
        binding.tvTitle.apply {
            text = title
            isVisible = !title.isNullOrEmpty()
        }

        // Every choice below reads tvTitle.isVisible, which the title block above has already set.
        if (model.content.isNullOrEmpty().not()) {
            binding.tvContent.apply {
                isVisible = true
                text = model.content
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    if (binding.tvTitle.isVisible) {
                        DimenUtils.dpToPx(12)
                    } else {
                        DimenUtils.dpToPx(20)
                    }
                // 16 dp applies only when the title is hidden and contentBold is set. With a title
                // shown the text is 14 dp, whatever contentBold is.
                val finalTextSize = if (!binding.tvTitle.isVisible && model.contentBold) {
                    DimenUtils.dpToPx(16)
                } else {
                    DimenUtils.dpToPx(14)
                }
                // Chooses between two colour resources by title visibility.
                val finalTextColor = ContextCompat.getColor(
                    context,
                    if (!binding.tvTitle.isVisible) 2131099703 else 2131099809
                )
                val finalContentBold = !binding.tvTitle.isVisible && model.contentBold

                // The unit is px because dpToPx has already converted the size.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize.toFloat())
                setTextColor(finalTextColor)
                typeface = if (finalContentBold) {
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } else {
                    Typeface.DEFAULT
                }

                // Lets link spans inside the content text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                model.contentMaxLine?.let { setMaxLines(it) }
                // Runs after the colour set above, so a non-null contentColor overrides it.
                model.contentColor?.let { setTextColor(it) }
                gravity = model.contentGravity
            }
        } else {
            binding.tvContent.isVisible = false
        }

        // Hidden when the text is null or empty. Its click handler is attached in
        // FsMallDialogListener.
        binding.tvCancel.apply {
            val text = model.negativeContent
            setText(text)
            isVisible = !text.isNullOrEmpty()
        }


        binding.tvConfirm.apply {
            val text = model.positiveContent
            setText(text)
            isVisible = !text.isNullOrEmpty()
        }

    }

}
