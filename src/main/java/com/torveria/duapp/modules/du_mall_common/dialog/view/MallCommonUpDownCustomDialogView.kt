/*
 * Fills a dialog body whose middle is a view supplied through the model, with a title above it and
 * two action texts below. The binding is built once at construction from an inflated layout.
 * bindModel copies the close-icon flag, title and action texts from a MallDialogBasicModel, hiding
 * any text that is null or empty. It then replaces whatever the content frame held with
 * model.customDialogView.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonUpDownCustomViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import app.mall.countdown.MallDialogModelListener

/**
 * 自定义View,中间可传入自定义的view
 */
class MallCommonUpDownCustomDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MallDialogModelListener {

    /**
     * missingId is advanced before each lookup, so the exception names the first absent child.
     * clDialogContainer is checked but not stored, and a root other than RelativeLayout fails the
     * cast.
     */
    private val binding: DialogCommonUpDownCustomViewBinding = run {
        val view = LayoutInflater.from(context).inflate(2131493212, this, false)
        addView(view)
        // 依次查找必需的子 View,缺失时抛出对应的 id
        var missingId = R.id.clDialogContainer
        if (ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.clDialogContainer) != null) {
            missingId = R.id.contentContainer
            val contentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentContainer)
            if (contentContainer != null) {
                missingId = R.id.ivClose
                val ivClose = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ivClose)
                if (ivClose != null) {
                    missingId = R.id.tvCancel
                    val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCancel)
                    if (tvCancel != null) {
                        missingId = R.id.tvConfirm
                        val tvConfirm = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvConfirm)
                        if (tvConfirm != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                return@run DialogCommonUpDownCustomViewBinding(
                                    view as RelativeLayout, contentContainer, ivClose, tvCancel, tvConfirm, tvTitle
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
        // A null or empty title hides the title line.
        binding.actionView.apply {
            text = model.title
            isVisible = !model.title.isNullOrEmpty()
        }
        // Clearing the frame first stops repeated binds from stacking custom views. The custom
        // view must not already have a parent, because ViewGroup.addView throws
        // IllegalStateException in that case, so one instance cannot sit in two dialogs at once.
        binding.contentFrame.apply {
            removeAllViews()
            addView(model.customDialogView)
        }
        // The negative text goes to titleView and the positive text to contentView, each hidden
        // when empty.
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
