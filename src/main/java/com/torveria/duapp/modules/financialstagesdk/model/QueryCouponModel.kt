/*
 * Wraps a nullable list of LooperTextItemModel entries, which defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.libs.du_finance_widgets.model.LooperTextItemModel

data class QueryCouponModel(val marketItems: List<LooperTextItemModel>? = null)
