/*
 * Carries an optional Alipay account string and an optional integer status.
 */
package com.torveria.duapp.modules.tcc.model

data class AppliedResponse(
  var alipayAccount: String? = null,//支付宝账户
  var status: Int? = null
)
