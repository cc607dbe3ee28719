/*
 * Renders one cancel-appointment reason row from a CancelAppointmentReasonModel: its name, a
 * checkbox mirroring data.isSelected, and, when the selected reason has a description or a link,
 * an expanded block with the description and a "go" button. createViewBinding stores the binding
 * that update later reads, so it must run before update. Each update rebinds both click listeners
 * to the current data. Selection is never changed here: a tap only reports the reason through
 * onReasonSelected.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.isEmptyValue
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.databinding.ItemAppointmentReasonViewBinding
import com.torveria.duapp.modules.du_mall_common.model.CancelAppointmentReasonModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class AppointmentReasonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private val onReasonSelected: ((CancelAppointmentReasonModel) -> Unit)? = null
) : AbsModuleView<CancelAppointmentReasonModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Assigned only in createViewBinding; if update reads it before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemAppointmentReasonViewBinding

    /**
     * The attachToRoot argument is ignored and false is always passed; the binding is stored as a
     * side effect of returning it.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding =
        ItemAppointmentReasonViewBinding.inflate(inflater, viewGroup, false).also { binding = it }



    override fun update(data: CancelAppointmentReasonModel) {
        super.update(data)
        binding.tvReason.text = data.name
        binding.cbReason.setChecked(data.isSelected)
        // The divider is shown by default and hidden only when the description block expands.
        binding.viewLine.isVisible = true
        // For example, a selected reason with a null desc but a non-empty typeLink named X shows
        // the block with tvReasonDesc hidden and tvGo showing X.
        if (data.isSelected && (data.desc.orEmpty()
                .isNotEmpty() || !data.typeLink.isEmptyValue())
        ) {
            binding.llReasonDesc.isVisible = true
            binding.tvReasonDesc.text = data.desc
            binding.tvReasonDesc.isVisible = data.desc.orEmpty().isEmpty().not()
            binding.tvGo.text = data.typeLink?.name
            binding.tvGo.isVisible = data.typeLink?.name.orEmpty().isEmpty().not()
            binding.viewLine.isVisible = false
        } else {
            binding.llReasonDesc.isVisible = false
        }
        // When id is 3, a tap is tracked and routed by typeLink.type; any other id only opens
        // typeLink.link, and only if it is non-null.
        binding.tvGo.setDefaultClickListener {
            if (data.id == 3) {
                SensorTracker.track(
                    "trade_schedule_pickup_click",
                    "2051",
                    "1003",
                    ViewHelper.createArrayMap(
                        8,
                        "block_content_title", data.name.orEmpty(),
                        "button_title", "去修改"
                    ).apply { put("order_id_list", data.orderList.orEmpty()) }
                )
                // Type 1 opens the change-reservation screen, with eaNo defaulting to an empty
                // string; nothing happens if no Activity can be found from this view.
                if (data.typeLink?.type == 1) {
                    (findActivity())?.apply {
                        ARouter.getInstance().build("/order/ChangeReservationDetailActivity")
                            .withString("eaNo", data.eaNo.orEmpty())
                            .navigation(this)
                    }
                } else {
                    data.typeLink?.link?.let {
                        RouterHelper.openUrlWithBundle(
                            this@AppointmentReasonView.context, it, null
                        )
                    }
                }
                // Returning here keeps the generic link handling below from also running for id 3.
                return@setDefaultClickListener

            }
            data.typeLink?.link?.let {
                RouterHelper.openUrlWithBundle(
                    this@AppointmentReasonView.context, it, null
                )
            }
        }
        setDefaultClickListener {
            // Taps on a reason that is already selected are ignored, so the callback fires only
            // for a change.
            if (!data.isSelected) {
                onReasonSelected?.invoke(data)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
