/*
 * Copies the "resultDesc" intent extra into a MerchantPhotoTaskResultActivity when ARouter injects
 * its fields, and keeps the field's current value when the extra is missing.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `MerchantPhotoTaskResultActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute = target as MerchantPhotoTaskResultActivity
        substitute.let {
            // getString returns the passed default when the key is absent, and the elvis covers
            // null extras, so the field keeps its value (initially "") in both cases.
            it.resultDesc = it.intent.extras?.getString("resultDesc", it.resultDesc) ?: it.resultDesc
        }
    }
}
