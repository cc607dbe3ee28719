/*
 * Copies the detailId Intent extra into a WeChatAccountDetailActivity for ARouter autowiring.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WeChatAccountDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as WeChatAccountDetailActivity
        val intent = activity.intent
        // The field's current value is the default, so a missing extra leaves detailId unchanged.
        // A target of any other type fails the cast above with ClassCastException.
        activity.detailId = intent.getLongExtra("detailId", activity.detailId)
    }
}
