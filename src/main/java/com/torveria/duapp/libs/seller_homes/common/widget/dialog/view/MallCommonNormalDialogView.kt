/*
 * Renders a standard text dialog body: a title, a message, an optional close icon and two action
 * buttons, all filled from a MallDialogBasicModel in onShow. The message styling depends on
 * whether the title is shown. The title is therefore handled first, and its visibility then drives
 * the message's top margin, size, color and weight. When automatic alignment is requested, a
 * nested Runnable runs once before the next draw and picks the message gravity from its laid-out
 * line count.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.dialog.callback.DialogCallback
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallDialogBasicModel
import com.torveria.duapp.libs.seller_homes.databinding.DialogCommonNormalViewBinding

/**
 * Open for subclassing, but onShow is final, so subclasses can reach the views through viewBinding
 * without changing how the model is applied.
 */
open class MallCommonNormalDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DialogCallback {

    private val binding: DialogCommonNormalViewBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_normal_view, this, false)
        addView(view)
        // 依次查找必需的子 View，缺失时抛出异常
        var missingId = R.id.ivClose
        // missingId always holds the ID currently being looked up, so the exception names the
        // first absent child.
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
                        missingId = R.id.tvContent
                        val tvContent: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tvContent)
                        if (tvContent != null) {
                            missingId = R.id.tvTitle
                            val tvTitle: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                return@run DialogCommonNormalViewBinding(
                                    view as RelativeLayout,
                                    ivClose,
                                    tvCancel,
                                    tvConfirm,
                                    tvContent,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Read-only public access to the private binding; LineCountGravityUpdater reads the message
     * view through it.
     */
    val viewBinding: DialogCommonNormalViewBinding
        get() {
            return binding
        }

    final override fun onShow(model: MallDialogBasicModel) {
        binding.closeIcon.isVisible = model.showCloseIcon

        // 标题
        binding.contentText.apply {
            text = model.title
            isVisible = !model.title.isNullOrEmpty()
        }

        // 内容
        model.content.let {
            // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
            // message and skips all the styling below.
            if (TextUtils.isEmpty(it)) {
                binding.titleText.isVisible = false
            } else {
                binding.titleText.isVisible = true
                binding.titleText.text = it

                // 根据标题是否展示 动态调整布局
                (binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = run {
                    // Reads the title visibility set just above, so this must run after it: a 20dp
                    // top margin with no title, 12dp under a title.
                    if (binding.contentText.isGone) {
                        ScreenUtils.dpToPx(20)
                    } else {
                        ScreenUtils.dpToPx(12)
                    }
                }
                // The larger size only applies to a message shown alone. A hidden title with
                // contentBold true gives 16dp; any other case gives 14dp. The result is converted
                // to pixels and applied as COMPLEX_UNIT_PX below.
                val textSize =
                    (if (binding.contentText.isGone && model.contentBold) 16 else 14).run {
                        ScreenUtils.dpToPx(this)
                    }
                val textColor = if (binding.contentText.isGone) Color.BLACK else Color.parseColor("#14151A")
                val bold = binding.contentText.isGone && model.contentBold
                binding.titleText.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                    setTextColor(textColor)
                    typeface = if (bold) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                    // LinkMovementMethod lets ClickableSpan links inside the message receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    // A non-null contentMaxLine caps the line count; null leaves whatever maxLines
                    // the view already has.
                    model.contentMaxLine?.let {
                        maxLines = it.toInt()
                    }
                    // Applied after the setTextColor call above, so a model color overrides the
                    // black or dark default.
                    model.contentColor?.let {
                        setTextColor(it.toInt())
                    }
                }

                // 根据内容行数，调整文字对齐方式
                if (model.autoContentGravity == true) {
                    // lineCount is only valid after layout, so the gravity decision waits for the
                    // next pre-draw pass; OneShotPreDrawListener removes itself after running
                    // once.
                    OneShotPreDrawListener.add(binding.titleText, LineCountGravityUpdater(binding.titleText, this))
                } else {
                    binding.titleText.gravity = model.contentGravity
                }
            }
        }

        // 底部两个按钮
        binding.confirmButton.apply {
            // Each button hides when its text is null or empty, and its text is set either way.
            this.text = model.negativeContent
            isVisible = !model.negativeContent.isNullOrEmpty()
        }
        binding.cancelButton.apply {
            this.text = model.positiveContent
            isVisible = !model.positiveContent.isNullOrEmpty()
        }
    }

    // 首次绘制前根据内容行数设置对齐方式
    private class LineCountGravityUpdater(
        val anchorView: View,
        val dialogView: MallCommonNormalDialogView,
    ) : Runnable {
        /**
         * Runs once from the pre-draw listener registered in onShow, after the message has been
         * laid out with the text, size and max lines set there.
         */
        override fun run() {
            // 行数大于2，展示左对齐，否则居中
            dialogView.viewBinding.titleText.gravity =
                if (dialogView.viewBinding.titleText.lineCount > 2) Gravity.START else Gravity.CENTER
        }
    }
}
