/*
 * Copies the route extras into a ChooseBankActivity's autowired fields each time inject runs, and
 * keeps a field's current value whenever its extra is absent.
 */
package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseBankActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is fetched from ARouter on every inject call, before any field is filled.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChooseBankActivity
    // getBooleanExtra falls back to the default itself, so this line needs no check for a null
    // extras bundle.
    substitute.branchBank = substitute.intent.getBooleanExtra("isBranchBank",
        substitute.branchBank)
    // The string fields need the null check because they read the extras bundle directly. If the
    // key is missing, getString returns the field's existing value, so a preset value survives.
    substitute.bankName = if (null == substitute.intent.extras) substitute.bankName else substitute.intent.extras!!.getString("bankName",
        substitute.bankName)
    substitute.bankCode = if (null == substitute.intent.extras) substitute.bankCode else substitute.intent.extras!!.getString("bankCode",
        substitute.bankCode)
    substitute.applyType = if (null == substitute.intent.extras) substitute.applyType else substitute.intent.extras!!.getString("applyType",
        substitute.applyType)
  }
}
