/*
 * Fills a deposit-application card from a DepositApplyMenuModel and makes the whole card open its
 * redirect URL and log a click event.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcDepositApplyBinding

/**
 * 保证金申请卡片
 *
 */
class IMCDepositApplyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    private val binding = LayoutImcDepositApplyBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_imc_deposit_apply, this, false)
            .also(::addView)
    )

    override fun update(model: Any?) {
        // Any other model type throws ClassCastException here.
        model as DepositApplyMenuModel
        super.update(model)

        val response = model.response
        binding.tvDepositApplyTitle.text = response.title
        binding.tvDepositApplyInfo.text = response.redirectText


        // The listener is set again on every update and captures that update's response, so clicks
        // always use the latest bound data.
        setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, response.redirectUrl, null)
            // A null title is sent as an empty string, so the tracking map never gets a null
            // value.
            SensorTracker.track("trade_seller_central_block_click", "309", "633",
                ArrayMap<String, Any>(8).apply { put("block_content_title", response.title.orEmpty()) })
        }
    }
}
