/*
 * Pairs a required company insurance info with optional dialog text, so only the dialog part may
 * be null.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import com.torveria.duapp.modules.seller_order.module.delivery.model.CompanyInsuranceInfo
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConfirmPageInsuranceTextDto

data class InsuranceServiceModel(val insuranceInfo: CompanyInsuranceInfo, val dialogInfo: ConfirmPageInsuranceTextDto?)
