/*
 * Renders one more-options row of the product feedback panel. createViewBinding inflates the
 * layout and keeps the binding. update then sizes the row, sets the icon and text, and installs a
 * click handler. data.isLine3 picks the sizing: either fixed sizes or uniform auto-sized text.
 * update reads the binding, so createViewBinding must run first.
 */
package com.torveria.duapp.modules.du_mall_common.feedback

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewProductFeedbackChildMoreBinding
import app.display.dp

/**
 * 商品反馈更多选项
 */
class ProductFeedBackMoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: FeedBackItemListener? = null) : AbsModuleView<ProductFeedBackMoreItemContentModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewProductFeedbackChildMoreBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflates detached, whatever attachToParent says.
        val vb = ViewProductFeedbackChildMoreBinding.inflate(inflater, parent, false)
        binding = vb
        return vb
    }

    override fun update(data: ProductFeedBackMoreItemContentModel) {
        super.update(data)

        // Compact style: row height 24, icon 13 by 13, text 9, each passed through dp and applied
        // as pixels.
        if (data.isLine3) {
            val layoutSize = 24
            val imageSize = 13
            val textSize = 9
            binding.contentLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                width = width
                height = layoutSize.dp
            }
            binding.feedBackItemIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                width = imageSize.dp
                height = imageSize.dp
            }
            // Auto-size is switched off first because an earlier update may have taken the else
            // branch, and a TextView ignores setTextSize while auto-size is on.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                binding.feedBackItemContent,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            binding.feedBackItemContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.dp.toFloat())
            binding.iconEnter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.dp.toFloat())
        } else {
            val textView = binding.feedBackItemContent
            val textSize = 9
            val imageSize = 13
            val autoSize = 1
            // Text is sized between 9.dp and 13.dp in 1.dp steps; if dp gave 18, 26 and 2, the
            // allowed sizes would be 18, 20, 22, 24 and 26 px.
            val minSize = textSize.dp
            val maxSize = imageSize.dp
            val stepSize = autoSize.dp
            // Uniform auto-size only applies to a valid, non-empty size range
            if (minSize > 0 && maxSize > minSize) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    textView,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
                // coerceAtLeast(1) keeps the step size positive even if 1.dp comes out as 0.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView,
                    minSize,
                    maxSize,
                    stepSize.coerceAtLeast(1),
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        }

        // INVISIBLE rather than GONE, so a row without an icon still reserves the icon's space.
        binding.feedBackItemIcon.visibility =
            if (data.icon.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // The image is requested even for a null or empty URL; the one-to-one error drawable is
        // attached to the request before bindView.
        binding.feedBackItemIcon.run {
            val controller = loadUrl(data.icon).apply {
                applyErrorDrawable(DrawableScale.OneToOne)
            }
            controller.bindView()
        }

        binding.feedBackItemContent.text = data.content

        // Set again on every update.
        setDefaultClickListener {
            // FeedBackItemListener has no callback; clicking with a listener set throws
            if (listener != null) {
                throw NullPointerException()
            }
        }
    }

    interface FeedBackItemListener
}
