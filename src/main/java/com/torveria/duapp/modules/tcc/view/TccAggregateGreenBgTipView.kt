/*
 * A module view that shows one line of tip text. It inflates its own layout. Each update casts the
 * data to AggregateGreenBgTipModel and writes the model's tip into the text view, or an empty
 * string when the tip is null.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.tcc.databinding.LayoutTccPayTopHitGreenBgBinding
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel

class TccAggregateGreenBgTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTccPayTopHitGreenBgBinding

    /**
     * attachToParent is ignored and inflation never attaches; binding must be set here before
     * update runs, since it is lateinit.
     */
    override fun createViewBinding(inflater: LayoutInflater, viewParent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = LayoutTccPayTopHitGreenBgBinding.bind(
            inflater.inflate(R.layout.layout_tcc_pay_top_hit_green_bg, viewParent, false)
        )
        return binding
    }

    override fun update(data: Any?) {
        // Data of any other type, or null, makes this cast throw.
        val model = data as AggregateGreenBgTipModel
        super.update(model)
        binding.tvTopHit.text = model.tip ?: ""
    }
    
}
