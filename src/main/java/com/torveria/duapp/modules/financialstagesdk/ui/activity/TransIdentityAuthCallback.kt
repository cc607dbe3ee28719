package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import app.bindcard.FinanceRouter
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import api.model.SimpleErrorMsg

/**
 * type picks the host: 0 expects a TransIdentityAuthActivity, any other value a
 * BindBankCardBridgeActivity. Passing the wrong activity throws ClassCastException at the cast.
 */
class TransIdentityAuthCallback(
    val activity: BaseCoreActivity,
    val type:Int
): DialogLoadingCallback<Any>(activity, false) {

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                // super.onSuccess runs first. A payload that is not CertInfo leaves the form
                // untouched.
                super.onSuccess(data)
                (data as? CertInfo)?.let {
                    (activity as TransIdentityAuthActivity).apply {
                        certInfo = it
                        binding!!.inputGroup.visibility = View.VISIBLE
                        binding!!.idNumberInput.setContent(it.trueName ?: "")
                        binding!!.nameInput.setContent(it.maskIDNumber ?: "")
                        binding!!.phoneInput.setContent("${it.startEffectiveDate} ~ ${it.endEffectiveDate}")
                        // Runs after certInfo and the inputs are set, so the submit button
                        // reflects the new data.
                        TransIdentityAuthActivity.updateSubmitButton(this)
                    }
                }
            }
            else -> {
                val consultModel = (data as? ConsultBindCardPathModel)
                // A payload that is not ConsultBindCardPathModel reaches both super and
                // showConsultResult as null.
                super.onSuccess(consultModel)
                val newBindResult = (data as? ConsultBindCardPathModel)
                (activity as BindBankCardBridgeActivity).goToBindBankCard(newBindResult)
            }
        }
    }

    override fun onBzError(error: SimpleErrorMsg<Any>?) {
        when (type) {
            // Only type 1 does more than the default error handling. It opens the add-card screen
            // with the identity fields held by the bridge activity.
            1 -> {
                super.onBzError(error)
                val bindBankActivity = activity as BindBankCardBridgeActivity
                val intent = FinanceRouter.addBankCardIntent(
                    bindBankActivity, bindBankActivity.trueName,
                    bindBankActivity.certNo, bindBankActivity.isLegacy,
                    bindBankActivity.sceneType
                )
                bindBankActivity.activityLauncher.launch(intent)
            }
            else -> super.onBzError(error)
        }
    }
}
