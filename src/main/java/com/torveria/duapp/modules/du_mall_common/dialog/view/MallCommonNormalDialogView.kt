/*
 * Fills a dialog body from a MallDialogBasicModel: a close icon, a title line, a content block and
 * two action texts. The binding is built once at construction by inflating a layout into this
 * ConstraintLayout and finding each required child. bindModel then copies model fields onto those
 * children. Content styling depends on whether the title line is visible, so the title must be
 * bound before the content. When the model asks for automatic gravity, ContentGravityAdjuster runs
 * once before the next draw and picks the content alignment from the measured line count.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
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
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonNormalViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import app.display.ScreenUtils
import app.mall.countdown.MallDialogModelListener

open class MallCommonNormalDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MallDialogModelListener {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes a
     * child of this view. missingId is updated before each lookup, so the exception names the
     * first absent child. llActionContainer is only checked for presence and is not kept in the
     * binding. A layout root that is not a RelativeLayout fails the cast with ClassCastException.
     */
    val viewBinding: DialogCommonNormalViewBinding = run {
        val view = LayoutInflater.from(context).inflate(2131493205, this, false)
        addView(view)
        // 依次查找必需的子 View,缺失时抛出对应的 id
        var missingId = R.id.ivClose
        val ivClose = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ivClose)
        if (ivClose != null) {
            missingId = R.id.llActionContainer
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llActionContainer) != null) {
                missingId = R.id.tvCancel
                val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCancel)
                if (tvCancel != null) {
                    missingId = R.id.tvConfirm
                    val tvConfirm = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvConfirm)
                    if (tvConfirm != null) {
                        missingId = R.id.tvContent
                        val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent)
                        if (tvContent != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                return@run DialogCommonNormalViewBinding(
                                    view as RelativeLayout, ivClose, tvCancel, tvConfirm, tvContent, tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Rebinding overwrites the icon, title and action texts and their visibility. When the content
     * is empty, the content view is only hidden, and its earlier text and styling stay as they
     * were.
     */
    override fun bindModel(model: MallDialogBasicModel) {
        viewBinding.iconView.isVisible = model.showCloseIcon
        val actionText = model.title
        viewBinding.actionView.apply {
            text = actionText
            // A null or empty title hides the line, and that in turn selects the no-title branches
            // for margin, size, color and typeface below.
            isVisible = !actionText.isNullOrEmpty()
        }
        val contentVisible = !TextUtils.isEmpty(model.content)
        viewBinding.subtitleView.apply {
            isVisible = contentVisible
            if (contentVisible) {
                text = model.content
                val params = this.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    // Example: with a title, the content sits 12dp below it; without one, its top
                    // margin is 20dp.
                    val margin = if (viewBinding.actionView.isVisible) 12 else 20
                    params.topMargin = ScreenUtils.dpToPx(margin)
                }

                // The content is 16dp only when there is no title and contentBold is set;
                // otherwise it is 14dp. For example, a null title with contentBold gives 16dp
                // bold, while a title of "Notice" gives 14dp regular. The size is already in
                // pixels here, hence COMPLEX_UNIT_PX.
                val textSize =
                    if (!viewBinding.actionView.isVisible && model.contentBold) ScreenUtils.dpToPx(16) else ScreenUtils.dpToPx(
                        14
                    )
                val textColor = if (!viewBinding.actionView.isVisible) {
                    ContextCompat.getColor(this@MallCommonNormalDialogView.context, 2131099703)
                } else {
                    ContextCompat.getColor(this@MallCommonNormalDialogView.context, 2131099809)
                }
                val typeface =
                    if (!viewBinding.actionView.isVisible && model.contentBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                setTextColor(textColor)
                this.typeface = typeface
                // Lets clickable spans inside the content respond to taps.
                movementMethod = LinkMovementMethod.getInstance()

                // The optional model overrides come after the defaults, so they win.
                // contentTextSize is in dp and replaces the pixel size set above, and contentColor
                // replaces the title-dependent color.
                model.contentMaxLine?.also {
                    this.maxLines = it
                }
                model.contentTextSize?.also {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
                }
                model.contentColor?.also {
                    this.setTextColor(it)
                }
                // Line count is only known after layout, so the gravity is chosen in a pre-draw
                // callback that removes itself after one run.
                if (model.autoContentGravity == true) {
                    //自适应居中方式
                    OneShotPreDrawListener.add(this, ContentGravityAdjuster(this, this@MallCommonNormalDialogView))
                } else {
                    this.gravity = model.contentGravity
                }
            }
        }
        // titleView gets the negative text and contentView the positive text; each is hidden when
        // its text is null or empty.
        viewBinding.titleView.apply {
            text = model.negativeContent
            isVisible = !model.negativeContent.isNullOrEmpty()
        }
        viewBinding.contentView.apply {
            text = model.positiveContent
            isVisible = !model.positiveContent.isNullOrEmpty()
        }

    }

    /**
     *根据view.lines来调整view里面的文字居中方式
     */
    private class ContentGravityAdjuster(
        private val view: View,
        private val dialog: MallCommonNormalDialogView
    ) : Runnable {
        /**
         * Example: three lines give Gravity.START; one or two lines give Gravity.CENTER.
         */
        override fun run() {
            val gravity =
                if (dialog.viewBinding.subtitleView.lineCount > 2) Gravity.START else Gravity.CENTER
            dialog.viewBinding.subtitleView.gravity = gravity
        }
    }
}
