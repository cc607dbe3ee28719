/*
 * Shows one line of copy inside a module view and, for each model, decides how the line scrolls,
 * looks and reacts to taps. createViewBinding stores the binding that onChanged and contentView
 * dereference, so it must run before either of them is used. onChanged sets the text, picks the
 * marquee, arrow and tap action from the detail's type, then picks the colours from the model's
 * style.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutViewCopywritingV2Binding
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setDebouncedClickListener
import com.torveria.duapp.modules.du_mall_common.extension.setTextStyle
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.model.CopywritingWidgetModel
import app.router.RouterHelper

/**
 * 文案展示视图
 * */
class MallCopywritingViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<CopywritingWidgetModel>(context, attrs, defStyleAttr) {

    /**
     * Called with the current detail at the start of every tap action, before any dialog or route;
     * when null, taps skip tracking.
     */
    var clickTracker: ((content: CopywritingModelDetail) -> Unit)? = null

    /**
     * Set only in createViewBinding; every use goes through !!, so any access before inflation
     * throws.
     */
    private var binding: LayoutViewCopywritingV2Binding? = null

    /**
     * The lazy delegate reads innerLayout on first access and keeps that view from then on.
     */
    val contentView: View by lazy { binding!!.innerLayout }

    /**
     * Style 1 and style 0 each map to a string resource; any other style, or a null data, yields
     * an empty string, including style 2, which onChanged still colours.
     */
    val trackStyleValue: String
        get() = when (data?.style) {
            1 -> getStringRes(2131756341)
            0 -> getStringRes(2131756342)
            else -> ""
        }

    override fun onChanged(model: CopywritingWidgetModel) {
        val realModel = model.data
        val style = model.style

        // A null copywriting leaves whatever text the marquee view already shows.
        realModel.copywriting?.let {
            binding!!.marqueeText.customViewText = it
        }

        // Type 0 scrolls the text with no arrow, and a tap only tracks; type 20 shows an arrow and
        // a dialog; any other type shows an arrow and opens redirectUrl.
        when (realModel.type) {
            0 -> {
                binding!!.ifArrow.visibility = View.GONE
                binding!!.marqueeText.setMarqueeEnable(true)
                // Only this branch uses the non-debounced listener.
                setDefaultClickListener {
                    clickTracker?.invoke(realModel)
                }
            }
            20 -> {
                binding!!.ifArrow.visibility = View.VISIBLE
                binding!!.marqueeText.setMarqueeEnable(false)
                binding!!.marqueeText.setTextStyle()
                setDebouncedClickListener {
                    clickTracker?.invoke(realModel)
                    // Null popTitle or popContent becomes an empty string, and the dialog can be
                    // dismissed by cancelling.
                    MallDialogFactory.createDialogWithTag(
                        requireActivity(),
                        MallDialogBasicModel(
                            title = realModel.popTitle.orEmpty(),
                            content = realModel.popContent.orEmpty(),
                            contentGravity = Gravity.CENTER,
                            positiveContent = getStringRes(2131757527),
                            cancelable = true
                        )
                    )
                }
            }
            else -> {
                binding!!.ifArrow.visibility = View.VISIBLE
                binding!!.marqueeText.setMarqueeEnable(false)
                binding!!.marqueeText.setTextStyle()
                setDebouncedClickListener {
                    clickTracker?.invoke(realModel)
                    RouterHelper.openUrl(context, realModel.redirectUrl, null)
                }
            }
        }

        // Style gives the background, text and icon colours; styles 1 and 2 have their own sets,
        // and every other style, including 0, uses the last one, which shares the style 2 text
        // colour and differs in the icon colour.
        val (contentBgColor, textColor, iconColor) = when (style) {
            1 -> Triple(
                ContextCompat.getColor(context, 2131099881),
                0xFFE38D00u.toInt(),
                0xFFE69818u.toInt()
            )
            2 -> Triple(
                ContextCompat.getColor(context, 2131100754),
                0xFF7F7F8Eu.toInt(),
                0xFF7F7F8Eu.toInt()
            )
            else -> Triple(
                ContextCompat.getColor(context, 2131099956),
                0xFF7F7F8Eu.toInt(),
                0xFFAAAABBu.toInt()
            )
        }

        // The colours are applied on every call, after the type branch, so they follow the style
        // whatever the type is.
        binding!!.innerLayout.setBackgroundColor(contentBgColor)
        binding!!.marqueeText.setTextColor(textColor)
        binding!!.ifTv.setTextColor(textColor)
        binding!!.ifArrow.setTextColor(iconColor)
    }

    /**
     * Always inflates with attachToRoot false, whatever is passed, and keeps the result in binding
     * before returning it.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? = LayoutViewCopywritingV2Binding.inflate(inflater, viewGroup, false).also {
        binding = it
    }
}
