/*
 * Copies routing extras into a DuScanCodeActivity's fields when ARouter injects it. Each field
 * keeps its current value as the default when the extra is absent.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DuScanCodeActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * 反序列化接口实现类，用于解析Intent中的参数
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a DuScanCodeActivity.
        val substitute = target as DuScanCodeActivity
        // The string fields are overwritten only when the intent carries an extras bundle. Without
        // one, requestFrom and scanType keep their declared values.
        substitute.requestFrom = if (null == substitute.intent.extras) substitute.requestFrom else substitute.intent.extras?.getString(
            "requestFrom", substitute.requestFrom
        )
        substitute.scanType = if (null == substitute.intent.extras) substitute.scanType else substitute.intent.extras?.getString(
            "scanType", substitute.scanType
        )

        substitute.needCallback = substitute.intent.getBooleanExtra(
            "needCallback",
            substitute.needCallback
        )
    }
}
