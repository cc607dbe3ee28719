/*
 * Binds a DeliveryStatusModel into an inflated status layout. Each update sets the status text and
 * shows a tips line only when statusDesc has content. It also shows a pick-up detail link only for
 * the PICK_UP business type, and that link routes to the pick-up detail page for the model's eaNo.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryDetailStatusBinding

class DeliveryDetailStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AbsModuleView<DeliveryStatusModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutDeliveryDetailStatusBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // attachToRoot is ignored and false is always passed. The binding is assigned only here,
        // so reading the lateinit binding before this runs throws.
        binding = LayoutDeliveryDetailStatusBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: DeliveryStatusModel) {
        super.update(data)
        binding.tvStatus.text = data.status
        binding.tvPickUpDetail.visibility = if (data.bizType == "PICK_UP") View.VISIBLE else View.GONE
        // The listener is reinstalled on every update, so a click uses the model from the latest
        // update. A null eaNo is sent as an empty string, and cancelPickUp is always false.
        binding.tvPickUpDetail.setDefaultClickListener {
            ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", data.eaNo ?: "")
                    .withBoolean("cancelPickUp", false).navigation(this.context)
        }
        val statusDesc = data.statusDesc
        // Both null and an empty string hide the tips line, and any other text shows it.
        binding.tvStatusTips.visibility = if (statusDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvStatusTips.text = statusDesc
    }

}
