/*
 * Fills RecommendBankDetailActivity's route arguments. inject casts the target, throwing if it is
 * another type or null, and copies the parcelable "bankModel" extra into bankModel, which stays
 * null when the extra is absent.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecommendBankDetailActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RecommendBankDetailActivity
        substitute.bankModel = substitute.intent.getParcelableExtra("bankModel")
        // Read but not assigned to any field.
        val agreements = substitute.intent.getSerializableExtra("agreements") as ArrayList<*>?
    }
}
