/*
 * Copies intent extras into a MiniOpenActivity's fields when ARouter injects into it. String
 * fields are read from the extras bundle by key, and keep their current value when the intent has
 * no extras or the key is missing. Boolean and int fields use the intent's typed getters, with the
 * current field value as the default.
 */
package com.torveria.duapp.libs.seller_rn

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MiniOpenActivity$$ARouter$$Autowired` : ISyringe {
     private var serializationService: com.alibaba.android.arouter.facade.service.SerializationService? = null

     override fun inject(`object`: Any?) {
         serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService::class.java)
         val target = `object` as MiniOpenActivity
         // The Elvis fallback covers a null extras bundle: with no extras at all, miniId keeps its
         // prior value, null by default.
         target.miniId = target.intent.extras?.getString("miniId", target.miniId)?:target.miniId
         target.page = target.intent.extras?.getString("page", target.page)?:target.page
         target.options = target.intent.extras?.getString("options", target.options)?:target.options
         target.debug = target.intent.getBooleanExtra("debug", target.debug)
         target.ip = target.intent.extras?.getString("ip", target.ip)?:target.ip
         target.port = target.intent.extras?.getString("port", target.port)?:target.port
         target.requireLogin = target.intent.getIntExtra("requireLogin", target.requireLogin)
         target.isolate = target.intent.getIntExtra("isolate", target.isolate)
         // The extra key is "du_src", not the field name.
         target.duSrc = target.intent.extras?.getString("du_src", target.duSrc)?:target.duSrc
         target.mainModuleName = target.intent.extras?.getString("mainModuleName", target.mainModuleName)?:target.mainModuleName
         // buildNumber is nullable, but the default passed is never null: a null field with no
         // "buildNumber" extra becomes 0.
         target.buildNumber = target.intent.getIntExtra("buildNumber", target.buildNumber ?:0)
         target.version = target.intent.extras?.getString("version", target.version)?:target.version
    }

}
