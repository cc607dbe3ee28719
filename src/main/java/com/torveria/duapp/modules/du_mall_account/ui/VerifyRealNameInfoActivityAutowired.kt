/*
 * Injects routing parameters into VerifyRealNameInfoActivity by copying the "sceneType" intent
 * extra into its field.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

    class `VerifyRealNameInfoActivity$$ARouter$$Autowired` : ISyringe {
      private var serializationService: SerializationService?=null
      override  fun inject(`object`: Any)  {
          serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
          var target:VerifyRealNameInfoActivity = `object` as VerifyRealNameInfoActivity
          // With no extras, or no such key, the field keeps the value it already has.
          target.sceneType = if (null != target.intent.extras)  target.intent.extras!!.getString("sceneType",target.sceneType) else target.sceneType 
      }
    }
