/*
 * Copies intent extras into fields of an AddressEditActivityV2 when ARouter calls inject with that
 * activity as the target. Each field is read from the extra key written beside it, and most keep
 * their current value as the default when the key is absent.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.model.UsersAddressModel

class `AddressEditActivityV2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or is not an AddressEditActivityV2, so inject must
        // only be handed this activity.
        val activity = target as AddressEditActivityV2
        activity.fromOrderFlow = activity.intent.getBooleanExtra("isInsure", activity.fromOrderFlow)
        activity.sceneType = activity.intent.getIntExtra("isDeposit", activity.sceneType)
        activity.editMode = activity.intent.getIntExtra("type", activity.editMode)
        activity.showDefaultSwitch = activity.intent.getBooleanExtra("isSelectAddress", activity.showDefaultSwitch)
        activity.autoRecognizeClipboard = activity.intent.getBooleanExtra("fromManagePage", activity.autoRecognizeClipboard)
        // Unlike the other fields, this one has no fallback: a missing addressModel extra sets
        // editingAddress to null and overwrites any earlier value.
        activity.editingAddress = activity.intent.getParcelableExtra<UsersAddressModel>("addressModel")
        activity.fromPreviousPage = activity.intent.getBooleanExtra("showDefaultSetting", activity.fromPreviousPage)
        // Bundle.getString returns the default when the key is missing or maps to null; the extras
        // null check keeps the field unchanged when the intent has no bundle at all.
        activity.bottomHint = if (activity.intent.extras == null) activity.bottomHint else activity.intent.extras!!.getString("editTips", activity.bottomHint)
        activity.customTitle = if (activity.intent.extras == null) activity.customTitle else activity.intent.extras!!.getString("pageTitle", activity.customTitle)
        activity.contactEntryEnabled = activity.intent.getBooleanExtra("shouldDelayClose", activity.contactEntryEnabled)
        activity.sourceType = activity.intent.getIntExtra("from", activity.sourceType)
    }
}
