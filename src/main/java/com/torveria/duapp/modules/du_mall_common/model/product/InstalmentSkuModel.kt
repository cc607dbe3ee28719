package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 分期信息 (the instalment offer of a sku). No field of it is read on the client yet.
 */
class InstalmentSkuModel
