/*
 * Shows one transfer record: createViewBinding inflates the transfer-history layout and keeps its
 * binding, then each update fills the title, source and target zones, quantity, time and number
 * from the model. Tapping the view routes to the transfer detail page with the record's number.
 * The binding must be created before update runs.
 */
package com.torveria.duapp.modules.depositv2.module.manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferHistoryBinding
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositTransferRecordModel

class DepositTransferRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Set only in createViewBinding, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutDepositTransferHistoryBinding

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The layout is never attached to the parent here, whatever attachToRoot says
        return LayoutDepositTransferHistoryBinding.inflate(layoutInflater, viewGroup, false).apply {
            this@DepositTransferRecordView.binding = this
        }
    }

    override fun update(model: Any?) {
        // Any other model type throws ClassCastException here; after the cast, model is smart-cast
        // for the rest of the method.
        model as DepositTransferRecordModel
        super.update(model)
        binding.tvTitle.text = model.properties
        binding.tvParkFrom.text = model.outboundWarehouseZoneName
        binding.tvParkTo.text = model.inboundWarehouseZoneName
        binding.tvTransferNum.text = "调拨数量：${model.allocationQuantity}件"
        // A null createTime or allocationNo shows the label with nothing after it rather than
        // "null".
        binding.tvTransferTime.text = "调拨时间：${model.createTime.orEmpty()}"
        binding.tvTransferNo.text = "调拨单号：${model.allocationNo.orEmpty()}"

        // The listener is set again on each update, so a tap always uses the latest model.
        setDefaultClickListener {
            // With no allocation number the tap does nothing.
            val allocationNo = model.allocationNo ?: return@setDefaultClickListener
            ARouter.getInstance()
                .build("/deposit/DepositTransferDetailPage")
                .withString("allocationNo", allocationNo)
                .navigation(context)
        }
    }

}
