/*
 * Fills PhotoDialogActivity's two @Autowired fields from its intent when ARouter injects it:
 * "urlsJsonStr" sets urlsJson and "index" sets currentIndex, and each field keeps its current
 * value when its extra is missing.
 */
package com.torveria.duapp.photoviewer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter IOC
 *
 * @see PhotoDialogActivity.urlsJson
 * @see PhotoDialogActivity.currentIndex
 */
class `PhotoDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Only a PhotoDialogActivity target is accepted; any other type fails this cast.
        val substitute = target as PhotoDialogActivity
        substitute.urlsJson =
            substitute.intent.extras?.getString("urlsJsonStr", substitute.urlsJson) ?: substitute.urlsJson
        substitute.currentIndex =
            substitute.intent.getIntExtra("index", substitute.currentIndex)
    }
}
