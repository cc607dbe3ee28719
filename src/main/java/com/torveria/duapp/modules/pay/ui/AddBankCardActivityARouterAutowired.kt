/*
 * Copies the route's intent extras into AddBankCardActivity's autowired fields, so those fields
 * hold intent values only after inject has run. Each string field keeps its current value when the
 * intent has no extras bundle, or when Bundle.getString finds no value for the key. scene, amount
 * and isReSign use the typed Intent getters with the current field value as the default.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddBankCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // Looked up on each inject call and stored in the field.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as AddBankCardActivity
        // getIntExtra returns the current value, NORMAL by default, when "scene" is absent.
        target.scene = target.getIntent().getIntExtra("scene", target.scene)
        target.name = if (null == target.getIntent().getExtras()) target.name else target.getIntent()
            .getExtras()!!.getString("name", target.name)
        target.certNo =
            if (null == target.getIntent().getExtras()) target.certNo else target.getIntent()
                .getExtras()!!.getString("certNo", target.certNo)
        target.sceneType =
            if (null == target.getIntent().getExtras()) target.sceneType else target.getIntent()
                .getExtras()!!.getString("sceneType", target.sceneType)
        target.bindCardSceneType =
            if (null == target.getIntent().getExtras()) target.bindCardSceneType else target.getIntent()
                .getExtras()!!.getString("bindCardSceneType", target.bindCardSceneType)
        target.bankCode =
            if (null == target.getIntent().getExtras()) target.bankCode else target.getIntent()
                .getExtras()!!.getString("bankCode", target.bankCode)
        target.orderNo =
            if (null == target.getIntent().getExtras()) target.orderNo else target.getIntent()
                .getExtras()!!.getString("orderNo", target.orderNo)
        // The extra key is "amt" while the field is amount; the current value, 0 by default, is
        // the fallback.
        target.amount = target.getIntent().getLongExtra("amt", target.amount!!)
        target.bankName =
            if (null == target.getIntent().getExtras()) target.bankName else target.getIntent()
                .getExtras()!!.getString("bankName", target.bankName)
        target.pageSource =
            if (null == target.getIntent().getExtras()) target.pageSource else target.getIntent()
                .getExtras()!!.getString("pageSource", target.pageSource)
        target.pageType =
            if (null == target.getIntent().getExtras()) target.pageType else target.getIntent()
                .getExtras()!!.getString("pageType", target.pageType)
        target.buttonSource =
            if (null == target.getIntent().getExtras()) target.buttonSource else target.getIntent()
                .getExtras()!!.getString("buttonSource", target.buttonSource)
        target.accessToken =
            if (null == target.getIntent().getExtras()) target.accessToken else target.getIntent()
                .getExtras()!!.getString("accessToken", target.accessToken)
        // A missing "isReSign" leaves the default false, which keeps isReSignScene false.
        target.isReSign = target.getIntent().getBooleanExtra("isReSign", target.isReSign)
        target.cardId =
            if (null == target.getIntent().getExtras()) target.cardId else target.getIntent()
                .getExtras()!!.getString("cardId", target.cardId)
        target.behaviorId =
            if (null == target.getIntent().getExtras()) target.behaviorId else target.getIntent()
                .getExtras()!!.getString("behaviorId", target.behaviorId)
    }
}
