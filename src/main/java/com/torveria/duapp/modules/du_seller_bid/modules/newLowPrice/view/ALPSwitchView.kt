/*
 * Backs the on/off switch for wanting a bottom price. createBinding inflates the layout and stores
 * the binding, so it must run before renderModel. renderModel copies the model's switch flag into
 * the switch and the inherited viewModel's switchStatus, then attaches an ALPSwitchListener built
 * with this view.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAlpSwitchBinding
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel

class ALPSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ALPBaseView(context, attrs, defStyleAttr) {

    lateinit var binding:LayoutAlpSwitchBinding


    companion object{
        const val DEFAULT_STATE = 0
    }
    private var firstBind: Boolean = true

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        binding = LayoutAlpSwitchBinding.inflate(inflater,group,false)
        return binding
    }

    override fun renderModel(model: ALPModel) {
        // The model seeds the switch only on the first render, so a later model render does not
        // undo a state the user has already toggled; the listener is still replaced on every
        // render.
        if(firstBind){
            firstBind = false
            binding.switchButton.isChecked = model.wantBuyBottomPriceSwitch
            viewModel.switchStatus.value = model.wantBuyBottomPriceSwitch
        }
        binding.switchButton.setOnSwitchStateChangeListener(ALPSwitchListener(this))
    }
}
