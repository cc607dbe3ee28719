/*
 * Fills the activity's Autowired fields from its launching intent. Each string extra named after a
 * field replaces that field's value. If the intent has no extras, every field keeps the value it
 * already held. The cast requires the target to be a ForwardRepayMinHawkActivity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ForwardRepayMinHawkActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ForwardRepayMinHawkActivity
    // getString with a default returns the field's current value when the key is absent. For
    // example, an intent carrying only path leaves appKey at its prior value, which is null on a
    // fresh activity.
    substitute.appKey = if (substitute.intent.extras == null) substitute.appKey else substitute.intent.extras!!.getString("appKey", substitute.appKey)
    substitute.path = if (substitute.intent.extras == null) substitute.path else substitute.intent.extras!!.getString("path", substitute.path)
    substitute.bizOrderNo = if (substitute.intent.extras == null) substitute.bizOrderNo else substitute.intent.extras!!.getString("bizOrderNo", substitute.bizOrderNo)
    substitute.loanApplyNo = if (substitute.intent.extras == null) substitute.loanApplyNo else substitute.intent.extras!!.getString("loanApplyNo", substitute.loanApplyNo)
    substitute.fundChannelCode = if (substitute.intent.extras == null) substitute.fundChannelCode else substitute.intent.extras!!.getString("fundChannelCode", substitute.fundChannelCode)
    substitute.fundLoanApplyNo = if (substitute.intent.extras == null) substitute.fundLoanApplyNo else substitute.intent.extras!!.getString("fundLoanApplyNo", substitute.fundLoanApplyNo)
  }
}
