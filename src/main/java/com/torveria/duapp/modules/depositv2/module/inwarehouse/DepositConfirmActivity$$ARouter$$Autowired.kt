/*
 * ARouter passes a DepositConfirmActivity to inject, which copies its launch arguments from the
 * intent into the activity's fields. bizNo, uniqueCode and source keep their current values when
 * the extras bundle is absent or lacks the key, while model is read as a Parcelable extra.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DepositConfirmActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DepositConfirmActivity
        substitute.bizNo = if (substitute.intent.extras == null) substitute.bizNo else substitute.intent.extras!!.getString("bizNo", substitute.bizNo)
        substitute.uniqueCode = if (substitute.intent.extras == null) substitute.uniqueCode else substitute.intent.extras!!.getString("uniqueCode", substitute.uniqueCode)
        substitute.source = if (substitute.intent.extras == null) substitute.source else substitute.intent.extras!!.getString("source", substitute.source)
        // Assigned without the extras check, so a missing model extra leaves the field null.
        substitute.model = substitute.intent.getParcelableExtra("model")
    }
}
