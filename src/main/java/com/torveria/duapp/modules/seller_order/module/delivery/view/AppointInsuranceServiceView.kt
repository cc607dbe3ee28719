/*
 * Renders the insurance-service row of a pick-up appointment from an InsuranceServiceModel and
 * opens an AppointInsuranceDialog to edit it. createViewBinding inflates the layout and keeps the
 * binding, which init and onChanged then use. onChanged fills the switch, both groups, the price,
 * the fee and the tip texts from the model's insuranceInfo. A click on any view referenced by
 * group1 builds the dialog from the current data and from the activity-scoped
 * AppointPickUpViewModel, and the dialog's confirmed price is handed on through updateInsurance.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setThrottledClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointInsuranceServiceBinding
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointInsuranceDialog
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import app.host.HostConfig

/**
 * 预约取件保险服务
 */
class AppointInsuranceServiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbsModuleView<InsuranceServiceModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutAppointInsuranceServiceBinding

    // 与所在 Activity 共享的 ViewModel
    val vm: AppointPickUpViewModel by requireActivity().let { activity ->
        ViewModelLazy(AppointPickUpViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }
    /**
     * Receives the protectPrice confirmed in the dialog; while null, a confirmation has no effect.
     */
    var updateInsurance: ((protectPrice: Long) -> Unit)? = null

    init {
        // The switch is driven by a custom touch listener, while onChanged sets its checked state
        // from insured.
        binding.switchService.setOnTouchListener(AppointInsuranceSwitchTouchListener(this))
        // Each id referenced by group1 is looked up under the root view, and ids with no matching
        // view are skipped.
        binding.group1.referencedIds.forEach { id ->
            binding.group1.rootView.findViewById<View>(id)?.let {
                // Clicks are throttled to 500 ms, and nothing opens while the current data or its
                // dialogInfo is null.
                it.setThrottledClickListener(500L) {
                    data?.dialogInfo?.let { info ->
                        val fragmentManager = requireActivity().supportFragmentManager
                        val insuranceInfo = data?.insuranceInfo
                        val companyId = vm.companyId
                        val bizType = vm.sceneType?.bizType
                        val dialog = AppointInsuranceDialog()
                        dialog.arguments = Bundle().apply {
                            putParcelable("DIALOG_DATA", info)
                            putParcelable("INSURANCE_DATA", insuranceInfo)
                            // A missing companyId is sent as 0 and a missing bizType as
                            // DEFAULT_STATE, so the dialog always receives both keys.
                            putLong("COMPANY_ID", companyId ?: 0L)
                            putInt("BIZ_TYPE", bizType ?: DEFAULT_STATE)
                        }
                        dialog.onConfirm = { protectPrice ->
                            updateInsurance?.invoke(protectPrice)
                        }
                        dialog.show(fragmentManager, null)
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflated without attaching to the parent; the result is stored so the other members can
        // reach the views.
        return LayoutAppointInsuranceServiceBinding.inflate(inflater, parent, false).also { binding = it }
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(data: InsuranceServiceModel) {
        val insuranceInfo = data.insuranceInfo

        binding.iconInsurance.loadUrl(HostConfig.getHttpsUrl("apk") +
                "/duApp/Android_Config/resource/mall/image_online/plugin/icon_shield_line.png").bindView()
        // The switch state and group1's visibility both follow insured.
        binding.switchService.isChecked = insuranceInfo.insured
        binding.group1.isVisible = insuranceInfo.insured
        // Example: insured with insuranceFee null and originalInsuranceFee 500 shows group2, while
        // insured with both fees at 0 hides it.
        binding.group2.isVisible = insuranceInfo.insured && ((insuranceInfo.insuranceFee ?: 0L)> 0L  || insuranceInfo.originalInsuranceFee > 0)

        val productValue = insuranceInfo.insuredAmount
        // Falls back to a fixed prompt when dialogInfo or its productValueText is null.
        binding.tvPrice.text = data.dialogInfo?.productValueText ?: "请填写保价物品价值"
        // The style depends on insuredAmount, not on which text was chosen, so an amount of 0
        // keeps the light, non-bold style even when productValueText is set.
        if(productValue > 0L){
            binding.tvPrice.setTextColor("#14151A".toColorInt())
            binding.tvPrice.paint.isFakeBoldText = true
        }else{
            binding.tvPrice.setTextColor("#AAAABB".toColorInt())
            binding.tvPrice.paint.isFakeBoldText = false
        }

        // A null insuranceFee is shown as "¥0.00" through the formatter's default.
        binding.tvFee.text = "¥" + PriceFormatter.formatAmountNullable(1, insuranceInfo.insuranceFee, "0.00")

        binding.tvInsuranceOri.apply {
            paint.isStrikeThruText = true
            text = "¥" + PriceFormatter.formatAmountWithFlags(1, insuranceInfo.originalInsuranceFee, "0.00")
            // The struck-through original fee is hidden only when it is exactly 0.
            isVisible = insuranceInfo.originalInsuranceFee != 0L
        }

        binding.tvInsuranceLabel.text = insuranceInfo.insuranceFreeTip
        // Each tip label is hidden when its text is null or empty.
        binding.tvInsuranceLabel.isVisible = !insuranceInfo.insuranceFreeTip.isNullOrEmpty()

        binding.tvSubTitle.text = insuranceInfo.openInsuranceTip
        binding.tvSubTitle.isVisible = !insuranceInfo.openInsuranceTip.isNullOrEmpty()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
