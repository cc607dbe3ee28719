/*
 * Copies route extras into MallCashExtractActivity. The string extra "accountType" goes into
 * accountType and the int extra "source" goes into accountTypeIndex; if an extra is missing, the
 * field keeps its current value.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MallCashExtractActivity$$ARouter$$Autowired`: ISyringe{
	
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// A target of any other type makes this cast throw.
		val substitute = target as MallCashExtractActivity
		substitute.accountType = substitute.intent.extras?.getString("accountType", substitute.accountType) ?: substitute.accountType
		substitute.accountTypeIndex = substitute.intent.getIntExtra("source", substitute.accountTypeIndex)
	}
}
