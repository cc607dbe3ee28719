/*
 * Module row that shows a title from an AggregateTitleModel. On every update it sets the title's
 * four margins from the model through DimenUtils.dpToPx.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateTitleBinding
import com.torveria.duapp.modules.tcc.model.AggregateTitleModel

class TccAggregateTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemTccAggregateTitleBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {

        binding = ItemTccAggregateTitleBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(o: Any?) {
        val dataModel = o as AggregateTitleModel
        super.update(dataModel)
        binding.subTitle.let {
            // The cast requires the parent layout to give subTitle margin-capable params.
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                DimenUtils.dpToPx(dataModel.leftMargin),
                DimenUtils.dpToPx(dataModel.topMargin),
                DimenUtils.dpToPx(dataModel.rightMargin),
                DimenUtils.dpToPx(dataModel.bottomMargin)
            )
            // Reassigning the same params object is what makes the view request a new layout,
            // because editing them alone would not.
            it.layoutParams = layoutParams
        }
        // A null title clears the text rather than leaving the previous value.
        binding.subTitle.text = dataModel.title ?: ""
    }
}
