/*
 * Pairs a nullable title with a nullable GFRetrieveAddressModel in one data class marked
 * IsNotNetModel.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.view

import com.torveria.duapp.modules.depositv2.common.dialog.model.GFRetrieveAddressModel
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class GFAddressWidgetModel(
    val title: String?,
    val address: GFRetrieveAddressModel?
)
