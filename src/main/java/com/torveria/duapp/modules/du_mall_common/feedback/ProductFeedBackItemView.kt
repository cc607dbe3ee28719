/*
 * Renders one ProductFeedBackItemContentModel as a row with an icon and a title. createViewBinding
 * stores the inflated binding in childBinding, and update reads it, so update must not run before
 * inflation. Each update first picks one of two text-sizing modes from isLine3, then sets the icon
 * visibility, starts the icon load and sets the title text.
 */
package com.torveria.duapp.modules.du_mall_common.feedback

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewProductFeedbackChildBinding
import app.display.dp

class ProductFeedBackItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    clickListener: ProductFeedBackItemViewListener? = null
) : AbsModuleView<ProductFeedBackItemContentModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Assigned only in createViewBinding; as a lateinit property it throws if it is read before
     * then.
     */
    lateinit var childBinding: ViewProductFeedbackChildBinding

    /**
     * Copied from the constructor argument in init; update never calls it.
     */
    var listener: ProductFeedBackItemViewListener? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Always passes false for attachToRoot and ignores the parameter, so the inflater never
        // adds the view to container itself.
        return ViewProductFeedbackChildBinding.inflate(inflater, container, false).also {
            childBinding = it
        }
    }

    init {
        this.listener = clickListener
    }

    companion object {
        /**
         * Row height that update applies to contentLayout only in isLine3 mode.
         */
        val itemHeight = 24.dp
    }

    override fun update(model: ProductFeedBackItemContentModel) {
        super.update(model)

        // Compact mode uses a fixed row height, a 12 dp icon and a fixed 9 dp text size.
        if (model.isLine3) {
            childBinding.contentLayout.layoutParams!!.run {
                width = width
                height = itemHeight
                // Reassigning layoutParams makes the view request a new layout with the changed
                // size.
                childBinding.contentLayout.layoutParams = this
            }
            childBinding.productImage.layoutParams!!.run {
                val size = 12f
                width = size.dp
                height = size.dp
                childBinding.productImage.layoutParams = this
            }
            childBinding.contentText?.run {
                // Auto-size has to be turned off first because TextView ignores setTextSize while
                // auto-size is on, for example on a view that an earlier non-compact update had
                // set to auto-size.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    9.dp.toFloat()
                )
            }
        } else {
            childBinding.contentText?.run {
                // In the normal mode the text shrinks from 13 dp down to 9 dp in 1 dp steps until
                // it fits.
                val autoSizeMinTextSize = 9.dp
                val autoSizeMaxTextSize = 13.dp
                val autoSizeStepGranularity = 1.dp
                // This check and the step fallback below only take effect if the dp conversions
                // give zero, or give a maximum that is not above the minimum.
                if (autoSizeMinTextSize > 0 && autoSizeMaxTextSize > autoSizeMinTextSize) {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        this,
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    )
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        this,
                        autoSizeMinTextSize,
                        autoSizeMaxTextSize,
                        if (autoSizeStepGranularity <= 0) 1 else autoSizeStepGranularity,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                }
            }
        }

        // INVISIBLE keeps the icon's space, so the title stays in the same place whether or not an
        // icon is present.
        childBinding.productImage.isInvisible = model.icon.isNullOrEmpty()
        // The load still runs when icon is null or empty, while the icon is hidden.
        childBinding.productImage.load(model.icon).apply {
            applyErrorDrawable(DrawableScale.OneToOne)
        }.bindView()

        childBinding.contentText.text = model.showTitle

        setDefaultClickListener {
            // The listener interface declares no callback to invoke
        }
    }

    /**
     * The interface declares no members, so a listener passed in can trigger nothing.
     */
    interface ProductFeedBackItemViewListener {

    }
}
