/*
 * Mutable pair of an instalment rate and a pay method; both default to null and can be reassigned.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

data class CashierJWCacheModel(var installmentData: InstalmentRateModel? = null, var payMethod: PayMethod? = null)
