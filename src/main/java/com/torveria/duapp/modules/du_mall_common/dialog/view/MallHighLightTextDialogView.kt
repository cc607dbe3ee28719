/*
 * Dialog body view that inflates its own layout when constructed and fills it from a
 * MallDialogBasicModel in bindModel. The title's visibility is settled first, and the content's
 * top margin, text size, color and weight all follow from whether the title is shown. The content
 * text is then rendered with its hyperlinks by TextHyperlinkHelper. Its gravity comes either
 * straight from the model or, after layout, from GravityAdjustRunnable, because that choice needs
 * the measured line count.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogHighLightTextViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import app.mall.countdown.MallDialogModelListener
import app.display.ScreenUtils

class MallHighLightTextDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), MallDialogModelListener {

    /**
     * Built during construction, so the views exist before any bindModel call; createBinding also
     * attaches the root to this layout.
     */
    private val binding: DialogHighLightTextViewBinding = createBinding()

    override fun bindModel(model: MallDialogBasicModel) {
        binding.ivClose.visibility = if (model.showCloseIcon) View.VISIBLE else View.GONE
        binding.tvTitle.text = model.title
        // Must run before the content block, since every later margin, size, color and typeface
        // choice reads tvTitle.visibility.
        binding.tvTitle.visibility = if (!model.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!model.content.isNullOrEmpty()) {
            model.contentMaxLine?.let {
                binding.tvContent.maxLines = it
            }
            model.contentColor?.let {
                binding.tvContent.setTextColor(it)
            }
            binding.tvContent.setTextIsSelectable(model.contentSelectable)
            binding.tvContent.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    // Without a title the content sits 20dp from the top, and under a title it
                    // sits 12dp below it.
                    it.topMargin = if (binding.tvTitle.visibility == View.GONE) {
                        ScreenUtils.dpToPx(20)
                    } else {
                        ScreenUtils.dpToPx(12)
                    }
                }
            }
            binding.tvContent.apply {
                // The size is a dp value converted to pixels and passed as COMPLEX_UNIT_PX, so it
                // does not follow the system font scale; it is 16dp only when the title is hidden
                // and contentBold is set, and 14dp otherwise.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (binding.tvTitle.visibility == View.GONE && model.contentBold) {
                        ScreenUtils.dpToPx(16).toFloat()
                    } else {
                        ScreenUtils.dpToPx(14).toFloat()
                    }
                )
                // Picks one of two color resources depending on whether the title is hidden.
                setTextColor(
                    ContextCompat.getColor(
                        this@MallHighLightTextDialogView.context,
                        if (binding.tvTitle.visibility == View.GONE) {
                            2131099703
                        } else {
                            2131099809
                        }
                    )
                )
                typeface = if (binding.tvTitle.visibility == View.GONE && model.contentBold) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }
            TextHyperlinkHelper.render(
                binding.tvContent,
                model.content,
                model.hyperlink,
                // 0x30: initVisibility and bold keep their defaults (see render's flags).
                true, model.hyperlinkClickListener, 0x30
            )
            // contentGravity is used when autoContentGravity is false or null.
            if (model.autoContentGravity == true) {
                // The line count is only known once layout has run, so the check waits for the
                // next pre-draw and then removes its own listener.
                OneShotPreDrawListener.add(
                    binding.tvContent, GravityAdjustRunnable(
                        binding.tvContent, this
                    )
                )
            } else {
                binding.tvContent.gravity = model.contentGravity
            }
        } else {
            binding.tvContent.visibility = View.GONE
        }
        // Each button is shown only when its text is non-empty, so a model with neither hides
        // both.
        binding.tvCancel.text = model.negativeContent
        binding.tvCancel.visibility = if (!model.negativeContent.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvConfirm.text = model.positiveContent
        binding.tvConfirm.visibility = if (!model.positiveContent.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Inflating against this parent gives the root ConstraintLayout params; attachToParent is
     * false, so addView attaches it explicitly.
     */
    private fun createBinding(): DialogHighLightTextViewBinding {
        val bind = DialogHighLightTextViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(bind.root)
        return bind;
    }

    /**
     * 内容超过两行时靠左对齐，否则居中
     */
    class GravityAdjustRunnable(
        val view: View,
        val dialogView: MallHighLightTextDialogView
    ) : Runnable {

        /**
         * Example: content wrapping to 3 lines becomes START, while 1 or 2 lines stay CENTER; it
         * reads tvContent through dialogView rather than the view field.
         */
        override fun run() {
            dialogView.binding.tvContent.gravity =
                if (dialogView.binding.tvContent.lineCount > 2) {
                    Gravity.START
                } else {
                    Gravity.CENTER
                }
        }
    }
}
