/*
 * Fills FinanceRouterActivity's route fields from its launch intent. Each String field reads the
 * extra named in its Autowired annotation and keeps its current value when there are no extras, or
 * when the key is missing or maps to null. themeStyle and isFinanceFloating are read with the
 * intent's typed getters, which fall back to their current values in the same way. A serialization
 * service is looked up from ARouter on every injection.
 */
package com.torveria.duapp.modules.du_finance_common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The class name follows ARouter's naming for autowired injectors of FinanceRouterActivity.
 */
class `FinanceRouterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than FinanceRouterActivity.
        val substitute = target as FinanceRouterActivity
        // Bundle.getString with a default returns that default when the key is absent or null, so
        // path stays "" when no path extra is passed.
        substitute.path = if (substitute.intent.extras == null) substitute.path else substitute.intent.extras!!.getString("path", substitute.path)
        substitute.cardId = if (substitute.intent.extras == null) substitute.cardId else substitute.intent.extras!!.getString("cardId", substitute.cardId)
        substitute.fundChannelCode = if (substitute.intent.extras == null) substitute.fundChannelCode else substitute.intent.extras!!.getString("fundChannelCode", substitute.fundChannelCode)
        // The extra key finance_entrance differs from the field name.
        substitute.financeEntrance = if (substitute.intent.extras == null) substitute.financeEntrance else substitute.intent.extras!!.getString("finance_entrance", substitute.financeEntrance)
        substitute.pushTaskId = if (substitute.intent.extras == null) substitute.pushTaskId else substitute.intent.extras!!.getString("pushTaskId", substitute.pushTaskId)
        // Typed getters need no extras check; a missing or non-int themeStyle extra also yields
        // the current value.
        substitute.themeStyle = substitute.intent.getIntExtra("themeStyle", substitute.themeStyle)
        substitute.redPoint = if (substitute.intent.extras == null) substitute.redPoint else substitute.intent.extras!!.getString("redPoint", substitute.redPoint)
        substitute.multiCreditType = if (substitute.intent.extras == null) substitute.multiCreditType else substitute.intent.extras!!.getString("multiCreditType", substitute.multiCreditType)
        substitute.bizMode = if (substitute.intent.extras == null) substitute.bizMode else substitute.intent.extras!!.getString("bizMode", substitute.bizMode)
        substitute.sceneType = if (substitute.intent.extras == null) substitute.sceneType else substitute.intent.extras!!.getString("sceneType", substitute.sceneType)
        substitute.channelCode = if (substitute.intent.extras == null) substitute.channelCode else substitute.intent.extras!!.getString("channelCode", substitute.channelCode)
        substitute.transSource = if (substitute.intent.extras == null) substitute.transSource else substitute.intent.extras!!.getString("transSource", substitute.transSource)
        substitute.sourceScene = if (substitute.intent.extras == null) substitute.sourceScene else substitute.intent.extras!!.getString("sourceScene", substitute.sourceScene)
        substitute.creditScene = if (substitute.intent.extras == null) substitute.creditScene else substitute.intent.extras!!.getString("creditScene", substitute.creditScene)
        substitute.isFinanceFloating = substitute.intent.getBooleanExtra("isFinanceFloating", substitute.isFinanceFloating)
        substitute.marketingInfo = if (substitute.intent.extras == null) substitute.marketingInfo else substitute.intent.extras!!.getString("marketingInfo", substitute.marketingInfo)
        substitute.bizParams = if (substitute.intent.extras == null) substitute.bizParams else substitute.intent.extras!!.getString("bizParams", substitute.bizParams)
        // The key extraInfoModelJsonStr, from the Autowired name, fills extraInfoModelJson.
        substitute.extraInfoModelJson = if (substitute.intent.extras == null) substitute.extraInfoModelJson else substitute.intent.extras!!.getString("extraInfoModelJsonStr", substitute.extraInfoModelJson)
    }
}
