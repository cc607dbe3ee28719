package com.torveria.duapp.modules.mall_seller.merchant.margin.recharge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.model.mall.PayPositModel
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantOpenPrivilegeBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade

/**
 * Pays the entry deposit that opens the merchant privilege: shows the privilege and its notes from
 * the recharge info, and pays the amount due. MerchantRechargeOrderCallback opens the pay selector
 * for the created order; HawkDebugCallbackHandler posts the apply-success event, opens the pay
 * result page and finishes this page when the payment succeeds.
 */
class MerchantOpenPrivilegeActivity : BaseLeftBackActivity() {

    var binding: ActivityMerchantOpenPrivilegeBinding? = null

    /** Null until the recharge info arrives; the submit button pays nothing before that. */
    var payPosit: PayPositModel? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ActivityMerchantOpenPrivilegeBinding.inflate(inflater, root, false)
        return binding
    }

    override fun initView2() {
        binding!!.submitButton.setOnClickListener { payOrder() }
        SellerFacade.getMerchantRechargeInfoV2(callback = object : ToastErrorCallback<PayPositModel>(this) {
            override fun onSuccess(data: PayPositModel?) {
                super.onSuccess(data)
                payPosit = data
                binding?.titleText?.text = data?.privilege
                binding?.descriptionText?.text = data?.attention
            }
        })
    }

    fun payOrder() {
        val model = payPosit ?: return
        SellerFacade.createOrderV2(
            model.merchantId,
            model.needPay,
            model.accountType,
            null,
            MerchantRechargeOrderCallback(this)
        )
    }

    companion object {
        const val PAGE_FLAG_NONE = 0
    }
}
