/*
 * Shows a bottom sheet where the user confirms an address before going on. The address comes first
 * from the AddressFloatModel in the arguments and then from confirmAddress in the activity-scoped
 * WBSViewModel. Each new value re-renders the address view and enables or disables the confirm
 * button. Tapping the address opens WBSAddressListDialog as a child dialog. Confirming logs a
 * click, runs onConfirm and dismisses, and each resume logs a page view.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils as DensityUtils
import tracking.SensorParamsBuilder
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.mall_seller.databinding.DialogAddressConfirmFloatBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.AddressFloatModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel
import com.torveria.model.UsersAddressModel

class WBSAddressConfirmDialog : AsBaseBottomDialog() {

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * confirmAddress.
     */
    private val viewModel by activityViewModels<WBSViewModel>()
    /**
     * Read lazily from the "data" argument; if it is absent, every floatModel?. step below is
     * skipped.
     */
    private val floatModel by lazy { arguments?.getParcelable<AddressFloatModel>("data") }
    private lateinit var binding: DialogAddressConfirmFloatBinding

    var onConfirm: (() -> Unit)? = null

    override fun getMinHeight(): Int = DensityUtils.dp2px(300)

    override fun isIncomeDialog(): Boolean = true

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content

    fun getCornerRadius(): Int = DensityUtils.dp2px(12)

    override fun createCustomContent(
        inflater: LayoutInflater,
        parentView: ViewGroup?
    ): ViewBinding {
        // Inflated straight into parentView; setupContent reads this binding, so it must run after
        // this method.
        binding = DialogAddressConfirmFloatBinding.inflate(inflater, parentView, true)
        return binding
    }

    override fun onConfirmClick() {
        SensorTracker.track(
            "trade_common_click", "4125", "1458",
            SensorParamsBuilder.build(8, viewModel.spuId, "spu_id", "button_title", floatModel?.confirmButton ?: "")
        )
        onConfirm?.invoke()
        // Allows the dismissal to commit even if the fragment state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun setupContent() {
        viewModel.confirmAddress.observe(this) { model: UsersAddressModel? ->
            val confirmAddr = model != null && model.userAddressId != -1L
            setPositiveEnabled(confirmAddr)
            if (model != null) {
                floatModel?.userAddress = model
                binding.tvAddressView.update(floatModel)
            }
        }
        floatModel?.spuId = viewModel.spuId
        showTitleBarDivider()
        setTitleText(floatModel?.floatTitle.orEmpty())
        setBottomActionVisible(true)
        hideNegativeButton()
        val userAddress = floatModel?.userAddress
        // Initial state only checks for null; the -1 rule applies once the observer above receives
        // a value.
        setPositiveEnabled(userAddress != null)
        setPositiveButtonText(floatModel?.confirmButton.orEmpty())
        TextHyperlinkHelper.render(binding.tvGuideText, floatModel?.guideText, floatModel?.highLightDtoList,)
        // Once the dialog is started, this value reaches the observer above, which sets the button
        // state and renders the address.
        if (userAddress != null) viewModel.confirmAddress.value = userAddress
        else {
            binding.tvAddressView.update(floatModel)
            // Zero specs mean UNSPECIFIED, so this gives the natural height; a measured height of
            // 100px makes the container 160px.
            binding.tvAddressView.measure(0, 0)
            binding.addressContainer.updateLayoutParams {
                height = (binding.tvAddressView.measuredHeight * 1.6).toInt()
            }
        }
        floatModel?.let {
            val addressView = binding.tvAddressView
            val exposureHelper = ViewExposureHelper(this@WBSAddressConfirmDialog, addressView, null)
            // Let the address view report its own exposure once it becomes visible
            exposureHelper.exposureDelegate.exposureCallback = { addressView.run() }
            exposureHelper.setSuspended(true)
        }
        // Uses childFragmentManager, so the list dialog is managed by this dialog.
        binding.tvAddressView.dealWithAddress = { WBSAddressListDialog().show(childFragmentManager, null) }
    }

    override fun onResume() {
        super.onResume()
        val map = ArrayMap<String, Any?>(8)
        map["spu_id"] = viewModel.spuId
        // Runs on every resume, not only the first show, and sends only spu_id.
        SensorTracker.track("trade_common_pageview", "4125", "", map)
    }

    companion object {
        const val INIT_FLAG = 0
        const val FIELD_INDEX = 0
    }
}
