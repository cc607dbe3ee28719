/*
 * Renders the title row above the appointment product list and picks its label from the scene type
 * in the activity-scoped AppointPickUpViewModel. createViewBinding inflates and stores the layout.
 * onChanged later writes the text, so it relies on the binding already being set.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointProductListTitleViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductListTitleModel
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel

class AppointProductListTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    // View model shared with the hosting activity
    private val vm: AppointPickUpViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            AppointPickUpViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Assigned only in createViewBinding; because it is lateinit, reading it in onChanged before
     * that throws.
     */
    private lateinit var binding: LayoutAppointProductListTitleViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = LayoutAppointProductListTitleViewBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onChanged(t: Any?) {
        // The cast throws for any other type, null included. None of the model's fields are read,
        // since only the scene type decides the text.
        t as AppointProductListTitleModel

        // The four seller and deposit delivery scenes get the delivery-goods label, and any other
        // scene value gets the sent-back label.
        binding.nameText.text = when (vm.sceneType) {
            AppointSceneType.SELLER_DELIVERY_SINGLE,
            AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT,
            AppointSceneType.SELLER_DELIVERY_BATCH,
            AppointSceneType.DEPOSIT_DELIVERY_BATCH -> "发货商品"

            else -> "寄回商品"
        }
    }
}
