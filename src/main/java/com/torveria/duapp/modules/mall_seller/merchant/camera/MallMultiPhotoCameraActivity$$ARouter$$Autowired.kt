/*
 * Copies launch extras from the activity's intent into MallMultiPhotoCameraActivity's fields
 * through ISyringe.inject. Each field is passed in as its own default, so an extra that is absent
 * leaves the value the activity already holds. Two keys differ from their field names:
 * "isSupplement" fills supplement and "fsNo" fills pageContentId.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.bean.IdentifyOptionalModel

class `MallMultiPhotoCameraActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws a ClassCastException if inject is handed any object other than this
        // activity.
        val substitute = `object` as MallMultiPhotoCameraActivity
        substitute.optionals = substitute.intent.getSerializableExtra("optianls") as ArrayList<IdentifyOptionalModel>?
        substitute.otherOptional =
            substitute.intent.getParcelableExtra("otherOptional")
        substitute.supplement = substitute.intent.getBooleanExtra(
            "isSupplement",
            substitute.supplement
        )
        substitute.minImageCount = substitute.intent.getIntExtra(
            "minImageCount",
            substitute.minImageCount
        )
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
        substitute.hideAdd = substitute.intent.getBooleanExtra("hideAdd", substitute.hideAdd)
        substitute.preCheck = substitute.intent.getBooleanExtra(
            "preCheck",
            substitute.preCheck
        )
        substitute.rnPreCheck = substitute.intent.getBooleanExtra(
            "rnPreCheck",
            substitute.rnPreCheck
        )
        // If the intent has no extras bundle, the safe call yields null and the elvis keeps the
        // field's current value, so these strings never become null.
        substitute.pageContentId = substitute.intent.extras?.getString(
            "fsNo",
            substitute.pageContentId
        ) ?: substitute.pageContentId
        substitute.eventId = substitute.intent.extras?.getString(
            "eventId",
            substitute.eventId
        ) ?: substitute.eventId
    }
}
