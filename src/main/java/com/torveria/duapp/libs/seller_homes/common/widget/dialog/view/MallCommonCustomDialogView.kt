/*
 * Hosts a dialog body that wraps a caller-supplied view. The constructor inflates a layout and
 * binds its required children. onShow, from the DialogCallback interface, then fills the title,
 * close icon, two action buttons and content slot from a MallDialogBasicModel. The binding is
 * built once at construction, so each onShow call only updates existing views and swaps the single
 * child of the content container.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.dialog.callback.DialogCallback
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallDialogBasicModel
import com.torveria.duapp.libs.seller_homes.databinding.DialogCommonCustomDialogViewBinding

class MallCommonCustomDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DialogCallback {

    /**
     * Built eagerly during construction. The layout is inflated with attachToRoot false and then
     * added by hand, so the inflated root becomes the only direct child of this ConstraintLayout.
     */
    val binding: DialogCommonCustomDialogViewBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_custom_dialog_view, this, false)
        addView(view)
        // 依次查找必需的子 View，缺失时抛出异常
        var missingId = R.id.clDialogContainer
        if (ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.clDialogContainer) != null) {
            missingId = R.id.contentContainer
            val contentContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.contentContainer)
            if (contentContainer != null) {
                missingId = R.id.ivClose
                val ivClose: IconFontTextView? = ViewBindings.findChildViewById(view, R.id.ivClose)
                if (ivClose != null) {
                    missingId = R.id.llActionContainer
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llActionContainer) != null) {
                        missingId = R.id.tvCancel
                        val tvCancel: ShapeTextView? = ViewBindings.findChildViewById(view, R.id.tvCancel)
                        if (tvCancel != null) {
                            missingId = R.id.tvConfirm
                            val tvConfirm: ShapeTextView? = ViewBindings.findChildViewById(view, R.id.tvConfirm)
                            if (tvConfirm != null) {
                                missingId = R.id.tvTitle
                                val tvTitle: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    // The cast assumes the layout root is a RelativeLayout; any
                                    // other root type throws ClassCastException here.
                                    return@run DialogCommonCustomDialogViewBinding(
                                        view as RelativeLayout,
                                        contentContainer,
                                        ivClose,
                                        tvCancel,
                                        tvConfirm,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onShow(model: MallDialogBasicModel) {
        binding.closeIcon.isVisible = model.showCloseIcon

        // 标题
        binding.contentText.apply {
            text = model.title
            // A null or empty title hides the title view entirely (GONE), so no blank row is left
            // in its place.
            isVisible = !model.title.isNullOrEmpty()
            // A null titleTextSize keeps the size from the layout; otherwise the number is applied
            // in sp, e.g. 18 gives 18sp.
            model.titleTextSize?.let {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            }
        }

        // 底部两个按钮
        binding.confirmButton.apply {
            text = model.negativeContent
            // Each button is shown only when its text is non-empty, so a model with only one text
            // yields a single-button footer.
            isVisible = !model.negativeContent.isNullOrEmpty()
        }
        binding.cancelButton.apply {
            text = model.positiveContent
            isVisible = !model.positiveContent.isNullOrEmpty()
        }

        binding.frameContainer.let {
            // Clearing first keeps at most one custom view in the container across repeated onShow
            // calls.
            it.removeAllViews()
            it.addView(model.customDialogView)
        }
    }
}
