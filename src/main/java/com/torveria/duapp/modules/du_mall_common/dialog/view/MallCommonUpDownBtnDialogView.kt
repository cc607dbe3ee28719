/*
 * Fills a dialog body that places an image under a title, with two action texts below, from a
 * MallDialogBasicModel. The binding is built once at construction by inflating a layout into this
 * ConstraintLayout and finding each required child. bindModel copies the close-icon flag, title,
 * image URL and the two action texts onto those children. Any text or image whose value is null or
 * empty is hidden, and a later bind overwrites each of these from the new model.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonUpDownBtnViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import app.mall.countdown.MallDialogModelListener

/**
 * 上下按钮
 */
class MallCommonUpDownBtnDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MallDialogModelListener {

    /**
     * This uses the same lookup chain as the normal dialog view: missingId is set before each
     * find, so the exception names the first absent child. clDialogContainer is only checked for
     * presence, and a root that is not a RelativeLayout fails the cast.
     */
    private val binding: DialogCommonUpDownBtnViewBinding = run {
        val view = LayoutInflater.from(context).inflate(2131493211, this, false)
        addView(view)
        // 依次查找必需的子 View,缺失时抛出对应的 id
        var missingId = R.id.clDialogContainer
        if (ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.clDialogContainer) != null) {
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ivClose)
            if (ivClose != null) {
                missingId = R.id.ivContent
                val ivContent = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivContent)
                if (ivContent != null) {
                    missingId = R.id.tvCancel
                    val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCancel)
                    if (tvCancel != null) {
                        missingId = R.id.tvConfirm
                        val tvConfirm = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvConfirm)
                        if (tvConfirm != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                return@run DialogCommonUpDownBtnViewBinding(
                                    view as RelativeLayout, ivClose, ivContent, tvCancel, tvConfirm, tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindModel(model: MallDialogBasicModel) {
        binding.iconView.isVisible = model.showCloseIcon
        binding.actionView.apply {
            text = model.title
            // A null or empty title hides the title line.
            isVisible = !model.title.isNullOrEmpty()
        }
        // The load request is built and bound before visibility is decided, so it is issued
        // whatever the URL holds. FIT_XY stretches the image to the view's bounds without keeping
        // its aspect ratio.
        binding.imageView.apply {
            val options = loadUrl(model.imageUrl)
            options.setScaleType(DuScaleType.FIT_XY)
            options.bindView()
            isVisible = !model.imageUrl.isNullOrEmpty()
        }
        // titleView gets the negative text and contentView the positive text, as in the normal
        // dialog view, and each is hidden when its text is empty.
        binding.titleView.apply {
            text = model.negativeContent
            isVisible = !model.negativeContent.isNullOrEmpty()
        }

        binding.contentView.apply {
            text = model.positiveContent
            isVisible = !model.positiveContent.isNullOrEmpty()
        }
    }
}
