/*
 * Shows a bottom sheet of tappable text rows, one per Parcelable item read from the "KEY_DATA"
 * argument list, with a cancel button below them. onCreateViewBinding inflates the layout and
 * keeps the binding, which initView then uses, so inflation has to come first or the lateinit
 * access throws. initView fills the action container with rows and thin dividers. A tap optionally
 * closes the sheet and passes the item to onItemClick. Subclasses supply the row label and the tap
 * handler.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.databinding.DialogOrderActionBottomBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.addChildView

import app.display.ScreenUtils

abstract class OrderActionBottomDialog<T : Parcelable> : MallBaseBottomDialog() {

    private val peekHeight = ScreenUtils.dp2px(50)
    /**
     * Read on every tap, so a subclass that returns false keeps the sheet open after a choice.
     */
    open val dismissOnClick: Boolean = true
    /**
     * Resolved once, on first use. Missing arguments or a missing key give an empty list, which
     * leaves only the cancel button.
     */
    private val dataList: List<T> by lazy { arguments?.getParcelableArrayList<T>("KEY_DATA") ?: emptyList() }
    lateinit var binding: DialogOrderActionBottomBinding

    override fun initView(view: View?) {
        binding.tvCancel.setDefaultClickListener {
            dismiss()
        }
        binding.actionContainer.apply {
            // Clears earlier rows so that a repeated initView does not add them twice.
            removeAllViews()
            context.apply {
                dataList.forEachIndexed { index, data ->
                    addChildView(AppCompatTextView(this).apply {
                        text = getItemText(data)
                        textSize = 16f
                        gravity = Gravity.CENTER

                        val padding = ScreenUtils.dp2px(16)
                        setPadding(padding, padding, padding, padding)

                        setTextColor(ContextCompat.getColor(context, R.color.color_222222))

                        setDefaultClickListener {
                            if (dismissOnClick) {
                                dismiss()
                            }
                            onItemClick(data)
                        }
                    }, true)
                    // divider between two items
                    if (index != dataList.lastIndex) {
                        // For three items, rows 0 and 1 each get a divider after them, giving two
                        // 0.5dp lines and none after the last row.
                        addChildView(View(this).apply {
                            setBackgroundColor(ContextCompat.getColor(context, R.color.color_F5F6F8))
                        }, true, height = ScreenUtils.dp2px(0.5f))
                    }
                }
            }
        }
    }

    /**
     * Blank by default, so rows show no text unless a subclass overrides this.
     */
    open fun getItemText(data: T): String {
        return ""
    }

    abstract fun onItemClick(data: T)

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        return DialogOrderActionBottomBinding.inflate(inflater, container, attachToParent).also {
            binding = it
        }
    }

    override fun getAutoFit(): AutoFit {
        return AutoFit.Content
    }

    override fun getBackgroundDrawable(): Drawable? {
        return context?.let { ContextCompat.getDrawable(it, R.drawable.cm_bg_white_12dp_top) }
    }

    override fun getMinHeight() = peekHeight
}
