/*
 * Wraps a single nullable tips string; it carries no other data.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

data class GoodsFlowRetrieveResultModel(val tips: String?)
