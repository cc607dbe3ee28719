/*
 * Copies intent extras into the @Autowired fields of ClConsumerUpdateIdCardActivity when inject is
 * called with that activity; any other object fails the cast with ClassCastException.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ClConsumerUpdateIdCardActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as ClConsumerUpdateIdCardActivity
    // For each string field, a null extras Bundle keeps the current value. A missing key also
    // falls back to the current value through getString's default, so only keys that are present
    // overwrite.
    target.openType = if (target.intent.extras == null) {
      target.openType
    } else {
      target.intent.extras?.getString("type", target.openType)
    }
    target.themeExt = if (target.intent.extras == null) {
      target.themeExt
    } else {
      target.intent.extras?.getString("themeExt", target.themeExt)
    }
    target.financeEntrance = if (target.intent.extras == null) {
      target.financeEntrance
    } else {
      target.intent.extras?.getString("finance_entrance", target.financeEntrance)
    }
    target.financeSource = if (target.intent.extras == null) {
      target.financeSource
    } else {
      target.intent.extras?.getString("financeSource", target.financeSource)
    }
    target.multiCreditType = if (target.intent.extras == null) {
      target.multiCreditType
    } else {
      target.intent.extras?.getString("multiCreditType", target.multiCreditType)
    }
    // The boolean is read straight from the intent, with a null field value turned into false as
    // the fallback, so the field is never null afterwards.
    target.financeFloating = target.intent.getBooleanExtra("isFinanceFloating", target.financeFloating ?: false)
    target.extraInfoModelJsonStr = if (target.intent.extras == null) {
      target.extraInfoModelJsonStr
    } else {
      target.intent.extras?.getString("extraInfoModelJsonStr", target.extraInfoModelJsonStr)
    }
    target.paramsExtString = if (target.intent.extras == null) {
      target.paramsExtString
    } else {
      target.intent.extras?.getString("paramsExtString", target.paramsExtString)
    }
  }
}
