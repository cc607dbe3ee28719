/*
 * Routes deposit page requests to AddressWrapper.show after wrapping the business number and
 * unique code in a DistributionRequestModel. Both open methods build the same request and pass
 * source, or an empty string when source is null. They differ only in the poll info they hand
 * over, and init does nothing.
 */
package com.torveria.duapp.modules.depositv2.service

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.depositv2.module.inwarehouse.helper.AddressWrapper
import com.torveria.duapp.modules.depositv2.module.inwarehouse.helper.DistributionPollInfo
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionRequestModel
import com.torveria.duapp.modules.router.service.seller.IDepositService

@Route(path = "/deposit/service")
class DepositServiceImpl : IDepositService{
    override fun openDepositPage(
        context: AppCompatActivity,
        bizNo: String?,
        uniqueCode: String?,
        source: String?,
        bizType: Int?,
        payWait: Int?
    ) {
        val distributionRequestModel = DistributionRequestModel( bizNo = bizNo, uniqueCode = uniqueCode)

        // bizType falls back to 1 when null, payWait is widened to Long or stays null, and the
        // trailing lambda given to DistributionPollInfo is empty.
        AddressWrapper.show(context, DistributionPollInfo(true, bizType ?: 1, payWait?.toLong()) {
        }, distributionRequestModel,source?:"")
    }

    override fun init(context: Context) {
    }

    override fun openDepositAgreement(
        context: AppCompatActivity,
        bizNo: String?,
        uniqueCode: String?,
        source: String?
    ) {
        val distributionRequestModel = DistributionRequestModel( bizNo = bizNo, uniqueCode = uniqueCode)
        // Passing null in place of a DistributionPollInfo is the one difference from
        // openDepositPage's call.
        AddressWrapper.show(context, null, distributionRequestModel,source?:"")
    }
}
