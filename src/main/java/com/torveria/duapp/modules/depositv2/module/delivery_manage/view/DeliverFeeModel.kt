/*
 * Groups the insurance, freight and total fee text objects into one immutable value; each part may
 * be null, so a reader must handle any missing section on its own.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.FreightPriceItemTextDTO
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.InsurancePriceItemTextDTO
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.TotalFeeTextDTO
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class DeliverFeeModel(
    val insurancePriceItemTextDTO: InsurancePriceItemTextDTO?,
    val freightPriceItemTextDTO: FreightPriceItemTextDTO?,
    val totalFeeTextDTO: TotalFeeTextDTO?,
)
