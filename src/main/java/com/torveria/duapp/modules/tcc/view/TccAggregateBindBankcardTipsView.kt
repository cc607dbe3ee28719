/*
 * Read-only row that shows the text of an AggregateBindBankcardTipsModel as a tip.
 */
package com.torveria.duapp.modules.tcc.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.databinding.LayoutTccAggregateBindBankcardTipsBinding
import com.torveria.duapp.modules.tcc.model.AggregateBindBankcardTipsModel

@SuppressLint("ViewConstructor")
class TccAggregateBindBankcardTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutTccAggregateBindBankcardTipsBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        // The layout is inflated with attachToRoot false and then bound. The base class decides
        // where the returned binding's root is placed.
        this.binding = LayoutTccAggregateBindBankcardTipsBinding.bind(
            inflater.inflate(
                R.layout.layout_tcc_aggregate_bind_bankcard_tips,
                container,
                false
            )
        )
        return this.binding
    }

    override fun update(data: Any?) {
        // The cast throws if data is any other type.
        val model = data as AggregateBindBankcardTipsModel
        super.update(model)

        // A null tip text clears the label rather than keeping stale text from an earlier bind.
        binding.tipText.text = model.text ?: ""
    }
}
