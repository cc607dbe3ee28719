/*
 * Wraps one nullable FreightInfo in a data class marked IsNotNetModel, the model type of
 * GFRetrieveShippingView.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.view

import com.torveria.duapp.modules.depositv2.common.dialog.model.FreightInfo
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class GFShippingModel(
    val freightInfo: FreightInfo?
)
