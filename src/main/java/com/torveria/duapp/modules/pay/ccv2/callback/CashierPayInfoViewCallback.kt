/*
 * Renders the pay amount and the expiry countdown from cashierData. The CcPayInfoContainer is
 * created on the first non-null emission and then reused. Every emission makes the container
 * visible and rebinds the amount and countdown.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayInfoContainer
import com.torveria.duapp.modules.pay.ccv2.model.CcPayCountDownModel
import com.torveria.duapp.modules.pay.ccv2.model.CcPayInfoModel
import com.torveria.duapp.modules.pay.databinding.FragmentCashierBinding

class CashierPayInfoViewCallback(fragment: Fragment, val binding: FragmentCashierBinding) :
    CashierFragmentBaseViewCallback(fragment) {

    var payInfoHelper: CcPayInfoContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.cashierData.observeSafely(this) {
            if (it == null) {
                return@observeSafely
            }
            if (payInfoHelper == null) {
                payInfoHelper = CcPayInfoContainer(fragment.requireActivity(), binding.primaryFrame)
            }
            payInfoHelper?.let { helper ->
                // 未设置过期时间时倒计时为 0
                val countDownModel = if (it.payExpireTime <= 0L) {
                    CcPayCountDownModel.createModel(0L)
                } else {
                    CcPayCountDownModel.createModel(it.remainExpireTime * 1000)
                }
                val container = helper.container
                container.visibility = View.VISIBLE
                val payInfoView = helper.payInfoView
                // The parent check stops repeated emissions from adding the same view twice.
                // Android throws if a view that already has a parent is added again.
                if (payInfoView.parent == null) {
                    container.addView(payInfoView)
                }
                payInfoView.setPayInfoUI(CcPayInfoModel(it.payAmount, countDownModel))
            }
        }
    }

}
