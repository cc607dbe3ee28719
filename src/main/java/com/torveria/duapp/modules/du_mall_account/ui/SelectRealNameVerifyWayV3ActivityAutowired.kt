/*
 * Copies the "verifyToken" intent extra into the activity when inject is called with it.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectRealNameVerifyWayV3Activity$$ARouter$$Autowired`: ISyringe {
   private var serializationService:SerializationService? = null 
   override fun inject(target: Any) {
       serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
   val substitute: SelectRealNameVerifyWayV3Activity = target as SelectRealNameVerifyWayV3Activity
          // The current value serves both as the getString default and as the fallback when there
          // are no extras, so a missing key leaves verifyToken unchanged; a target of any other
          // type makes the cast throw.
          substitute.verifyToken = substitute.intent.getExtras()?.getString("verifyToken",substitute.verifyToken) ?: substitute.verifyToken
   }
}
