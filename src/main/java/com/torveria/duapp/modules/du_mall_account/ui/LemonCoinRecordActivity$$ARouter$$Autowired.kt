/*
 * Copies the accountType extra from the launching intent into a LemonCoinRecordActivity. If the
 * intent has no extras, has no such key, or maps the key to null, the field keeps its current
 * value.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LemonCoinRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a LemonCoinRecordActivity; any other type fails here with a
        // ClassCastException.
        val substitute = target as LemonCoinRecordActivity
        substitute.accountType =
            if (null == substitute.intent.extras) substitute.accountType else substitute.intent.extras!!
                .getString("accountType", substitute.accountType)
    }
}
