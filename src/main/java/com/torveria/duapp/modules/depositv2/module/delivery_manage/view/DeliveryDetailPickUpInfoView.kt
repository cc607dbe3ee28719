/*
 * Shows the pickup details of an appointment order: courier company logo and name, tracking
 * number, pickup code, an optional estimated arrival time, and the courier's name and first phone
 * number, plus a phone icon that calls the courier. createViewBinding inflates the layout and
 * keeps it in binding, so it must run before update reads any view. Each update copies fields of
 * the AppointmentOrderBean into the views and registers a new click listener on the icon, which
 * captures that call's courier info.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.PhoneUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryDetailPickUpInfoBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.AppointmentOrderBean
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.OrderCallPhoneActionDialog
import com.torveria.duapp.modules.du_mall_common.order.model.OrderPhoneModel
import app.host.HostConfig

class DeliveryDetailPickUpInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AppointmentOrderBean>(context, attrs, defStyleAttr) {
    /**
     * Assigned only in createViewBinding; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDeliveryDetailPickUpInfoBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        return LayoutDeliveryDetailPickUpInfoBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(info: AppointmentOrderBean) {
        super.update(info)
        binding.ivExpressLogo.loadUrl(info.companyPicUrl).start()
        binding.tvExpressCompany.text = info.company
        binding.tvExpressNo.text = info.expressNo
        // The text is set even when it is empty, but a null or empty number hides the row.
        binding.tvExpressNo.isVisible = !info.expressNo.isNullOrEmpty()
        binding.tvTakeCode.text = info.pickUpCode

        // One flag drives both the label and the value, so they show or hide together: a null or
        // empty time hides both.
        val isShowDeliverTime = !info.estimatedArrivedTime.isNullOrEmpty()
        binding.tvDeliverTime.isVisible = isShowDeliverTime
        binding.tvTime.isVisible = isShowDeliverTime
        binding.tvTime.text = info.estimatedArrivedTime

        val courierInfo = info.courierInfo
        // A null courierInfo gives null for both texts and clears them; only the first number is
        // shown, and an empty list also gives null.
        binding.tvCode.text = courierInfo?.courierName
        binding.tvPhone.text = courierInfo?.courierTelList?.getOrNull(0)
        //快递员电话
        binding.iconMobile.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/app/merchant/mobile_icon.png").start()
        // Only shown when the courier's number is not the default one and there is at least one number
        binding.iconMobile.isVisible =
            courierInfo?.defaultCourierTel == false && !courierInfo?.courierTelList.isNullOrEmpty()
        // Exactly one number goes straight to PhoneUtils.dial; any other count opens a picker with every
        // number.
        binding.iconMobile.setDefaultClickListener {
            val telList = courierInfo?.courierTelList
            // runCatching swallows anything dial throws, so a failed dial does nothing visible.
            if (courierInfo != null && telList != null && telList.size == 1) {
                runCatching {
                    PhoneUtils.dial(telList.getOrNull(0).toString())
                }
            } else if (courierInfo != null) {
                courierInfo.courierTelList?.let { list ->
                    MallBaseDialog.showInContext(
                        OrderCallPhoneActionDialog().apply {
                            // Each number becomes an OrderPhoneModel, and the whole list is passed
                            // to the dialog under "KEY_DATA".
                            arguments = bundleOf(
                                "KEY_DATA" to list.map { phone ->
                                    OrderPhoneModel(phone)
                                }
                            )
                        },
                        context
                    )
                }
            }
        }

    }
}
