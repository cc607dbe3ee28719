/*
 * Data model pairing the selected default pay method's code and display name with the list of
 * supported methods; every field may be null.
 */
package com.torveria.duapp.modules.du_mall_account.model

import com.torveria.duapp.modules.du_mall_common.model.DefaultPayMethodModel

data class SupportDefaultPayMethodModel(
	val selectedMethodCodeMapping: String? = null,		// 选择支付方式名称
	val selectedMethodCode: String? = null,		// 选择支付方式code
	val supportUserDefaultPayMethodList: List<DefaultPayMethodModel>? = null,		// 选择支付方式列表
)
