/*
 * Module row that shows a single tip line from an AggregateTipModel in the top-hint layout.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.tcc.databinding.LayoutTccPayTopHitBinding
import com.torveria.duapp.modules.tcc.model.AggregateTipModel

class TccAggregateTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTccPayTopHitBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // False is passed regardless of attachToParent, so the root is not added to parent here.
        binding = LayoutTccPayTopHitBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(o: Any?) {
        // update expects an AggregateTipModel, and the cast throws for any other type. A null tip
        // renders as an empty string.
        val dataModel = o as AggregateTipModel
        super.update(dataModel)
        binding.tvTopHit.text = dataModel.tip ?: ""
    }
}
