/*
 * Fills the activity's fields from its launch Intent when ARouter injects it: a boolean flag, two
 * strings and a serialized map. The flag and strings keep the field's current value when the extra
 * or the extras bundle is missing. The map becomes null when the extra is absent.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import java.util.HashMap

class `StagesSecretFreePaymentSettingActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The target must be this activity; any other object makes the cast throw.
        val substitute = target as StagesSecretFreePaymentSettingActivity

        // Bundle数据读取
        val intentAny = substitute.getIntent()
        substitute.financeFloating =
            intentAny.getBooleanExtra("isFinanceFloating", substitute.financeFloating)

        // Bundle数据读取
        val bundleObj: Bundle? = substitute.getIntent().getExtras()
        // The null check keeps getString off a missing bundle; note the value is read under the
        // key "sceneType", not "sceneCode".
        substitute.sceneCode = if (bundleObj != null)
            substitute.getIntent().getExtras()!!.getString("sceneType", substitute.sceneCode)
        else
            substitute.sceneCode

        // Bundle数据读取
        val bundleObj2: Bundle? = substitute.getIntent().getExtras()
        substitute.pageSource = if (bundleObj2 != null)
            substitute.getIntent().getExtras()!!.getString("pageSource", substitute.pageSource)
        else
            substitute.pageSource


        // Bundle解析数据
        substitute.extraInfo =
            substitute.getIntent().getSerializableExtra("operationSpmObject") as HashMap<String, Any>?

    }
}
