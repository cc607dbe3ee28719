/*
 * Displays one level-name row for a sell screen: a title, an optional checkbox with its "all"
 * label, and an optional add-property action. createViewBinding builds and stores the binding from
 * the inflated children, and onChanged needs that binding, so it must run first. onChanged writes
 * a SellLevelNameModel into the views and wires the clicks. Selection taps go through
 * selectCallback, which decides the final checked state; add-property taps go to
 * addPropertyCallback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewSellItemLevelNameBinding
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellLevelNameModel

class SellLevelNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    /**
     * Set only in createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ViewSellItemLevelNameBinding

    // 选择
    var selectCallback: ((isSelected: Boolean) -> Boolean)? = null

    // 添加属性
    var addPropertyCallback: (() -> Unit)? = null

    init {
        // A width of 0 with flexBasisPercent 1f makes the row take the full width of its flexbox
        // line.
        val layoutParams = FlexboxLayoutManager.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            flexBasisPercent = 1f
        }
        setLayoutParams(layoutParams)
        // Only the horizontal padding changes, to 4.5dp on each side; the vertical padding is
        // kept.
        setPadding(ScreenUtils.dpToPx(4.5f), paddingTop, ScreenUtils.dpToPx(4.5f), paddingBottom)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131494549, parent, false)
        // id always holds the view being looked up, so the exception below names the first child
        // that is missing.
        var id = R.id.checkBox
        val checkBox = ViewBindings.findChildViewById<MallCheckBoxView>(view, R.id.checkBox)
        if (checkBox != null) {
            id = R.id.tvAddProperty
            val tvAddProperty = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvAddProperty)
            if (tvAddProperty != null) {
                id = R.id.tvAll
                val tvAll = ViewBindings.findChildViewById<TextView>(view, R.id.tvAll)
                if (tvAll != null) {
                    id = R.id.tvLevelName
                    val tvLevelName = ViewBindings.findChildViewById<TextView>(view, R.id.tvLevelName)
                    if (tvLevelName != null) {
                        viewBinding = ViewSellItemLevelNameBinding(
                            view as LinearLayout,
                            checkBox,
                            tvAddProperty,
                            tvAll,
                            tvLevelName
                        )
                        return viewBinding
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onChanged(model: Any?) {
        // Any model of another type throws ClassCastException here.
        model as SellLevelNameModel
        viewBinding.tvLevelName.text = model.name
        viewBinding.tvAll.isVisible = model.showSelect
        viewBinding.checkBox.isVisible = model.showSelect
        // The checkbox and its "all" label share one toggle, and each bind replaces the earlier
        // listeners.
        viewBinding.checkBox.setClickListener { toggleSelection() }
        viewBinding.tvAll.setClickListener { toggleSelection() }

        viewBinding.tvAddProperty.isVisible = model.showAddProperty
        viewBinding.tvAddProperty.setClickListener { addPropertyCallback?.invoke() }
    }

    private fun toggleSelection() {
        var isChecked = viewBinding.checkBox.isChecked
        // The callback gets the requested state and returns the state to show: checked true sends
        // false, and a return of true keeps it checked. With no callback, it becomes unchecked.
        isChecked = selectCallback?.invoke(!isChecked) ?: false
        viewBinding.checkBox.isChecked = isChecked
    }
}
