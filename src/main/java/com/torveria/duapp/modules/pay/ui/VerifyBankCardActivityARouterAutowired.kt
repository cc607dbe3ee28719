/*
 * Copies route extras from the activity's intent into VerifyBankCardActivity fields, one key per
 * field, with the field's current value as the fallback. inject must run before the activity reads
 * those fields, or they keep their declared defaults. The integer and long keys use the intent
 * getters directly. The string keys read the extras bundle and keep the old value when the bundle
 * is absent.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerifyBankCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The argument must be a VerifyBankCardActivity, and any other object makes this cast
        // throw.
        val substitute = `object` as VerifyBankCardActivity
        // A missing "cardType" leaves the default of 1, which gives the debit layout.
        substitute.cardType = substitute.intent.getIntExtra("cardType", substitute.cardType)
        // Bundle.getString with a default also falls back when the stored value is null, so a null
        // extra never overwrites the field.
        substitute.bankName = if (substitute.intent.extras == null) substitute.bankName else substitute.intent.extras!!.getString("bankName", substitute.bankName)
        substitute.bankNum = if (substitute.intent.extras == null) substitute.bankNum else substitute.intent.extras!!.getString("bankNum", substitute.bankNum)
        substitute.scene = substitute.intent.getIntExtra("scene", substitute.scene)
        substitute.sceneType = if (substitute.intent.extras == null) substitute.sceneType else substitute.intent.extras!!.getString("sceneType", substitute.sceneType)
        substitute.name = if (substitute.intent.extras == null) substitute.name else substitute.intent.extras!!.getString("name", substitute.name)
        substitute.certNo = if (substitute.intent.extras == null) substitute.certNo else substitute.intent.extras!!.getString("certNo", substitute.certNo)
        substitute.bindCardSceneType = if (substitute.intent.extras == null) substitute.bindCardSceneType else substitute.intent.extras!!.getString("bindCardSceneType", substitute.bindCardSceneType)
        substitute.orderNo = if (substitute.intent.extras == null) substitute.orderNo else substitute.intent.extras!!.getString("orderNo", substitute.orderNo)
        // A missing "amt" keeps the current amount, which is 0 unless set earlier.
        substitute.amt = substitute.intent.getLongExtra("amt", substitute.amt!!)
        substitute.cardId = if (substitute.intent.extras == null) substitute.cardId else substitute.intent.extras!!.getString("cardId", substitute.cardId)
        substitute.routeId = if (substitute.intent.extras == null) substitute.routeId else substitute.intent.extras!!.getString("routeId", substitute.routeId)
        substitute.pageSource = if (substitute.intent.extras == null) substitute.pageSource else substitute.intent.extras!!.getString("pageSource", substitute.pageSource)
        substitute.pageType = if (substitute.intent.extras == null) substitute.pageType else substitute.intent.extras!!.getString("pageType", substitute.pageType)
        substitute.buttonSource = if (substitute.intent.extras == null) substitute.buttonSource else substitute.intent.extras!!.getString("buttonSource", substitute.buttonSource)
        substitute.accessToken = if (substitute.intent.extras == null) substitute.accessToken else substitute.intent.extras!!.getString("accessToken", substitute.accessToken)
        substitute.bankCode = if (substitute.intent.extras == null) substitute.bankCode else substitute.intent.extras!!.getString("bankCode", substitute.bankCode)
    }
}
