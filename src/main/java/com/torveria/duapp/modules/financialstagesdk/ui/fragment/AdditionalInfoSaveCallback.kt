/*
 * Routes the user onward after the save of additional and risk information returns. A business
 * error hides the contact section. On success, one of three routes is chosen from the returned
 * flags. If needOcr is true, the ID-upload screen opens and needFace is passed along. If only
 * needFace is true, face authentication opens. Otherwise the apply-result page opens and the host
 * activity is finished. Every route reads financeEntrance and extraInfoJson from the fragment.
 * Each route is skipped silently when the fragment is detached.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.fragment.app.FragmentActivity
import api.model.SimpleErrorMsg
import app.bindcard.FinanceRouter
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.model.SaveAdditionalAndRiskInfoResultModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

class AdditionalInfoSaveCallback(activity: FragmentActivity, val fragment: AdditionalInformationFragment) :
    DialogLoadingCallback<SaveAdditionalAndRiskInfoResultModel>(activity, false) {
    override fun onBzError(bzErrorMsg: SimpleErrorMsg<SaveAdditionalAndRiskInfoResultModel>?) {
        super.onBzError(bzErrorMsg)
        // The contact section is hidden after the base class has handled the error, so a failed
        // save leaves it collapsed.
        fragment.updateContactVisibility(false)
    }
    override fun onSuccess(o: SaveAdditionalAndRiskInfoResultModel?) {
        val resultModel = o
        super.onSuccess(resultModel)
        // A null result gives false here and also fails the needFace check below, so a null reply
        // ends on the apply-result page.
        val needOcr = resultModel?.needOcr == true
        if (needOcr) {
            fragment.activity?.let {
                val intent = FinanceRouter.installmentUploadIdIntent(
                    it,
                    StageOcrType.TYPE_APPLY_RESULT_SUPPLY.type,
                    StageOcrFinanceSource.FINANCE_SOURCE_SUPPLEMENT_ID_CARD_CREDIT.financeSource,
                    fragment.financeEntrance,
                    resultModel?.needFace == true,
                    fragment.extraInfoJson
                )
                // The upload screen is started through the fragment's previewLauncher, so the
                // fragment's registered result handler receives its outcome.
                fragment.previewLauncher.launch(intent)
            }
        } else {
            if (resultModel?.needFace == true) {
                fragment.activity?.let {
                        val intent = FinanceRouter.routeAuthFaceIntent(
                        it,
                        sceneType = LivenessSceneType.SCENE_TYPE_APPLY_SUPPLY_INFO.sceneType.toString(),
                        financeEntrance = fragment.financeEntrance,
                        extraInfoModelJsonStr = fragment.extraInfoJson
                    )
                    // Face authentication uses a different launcher, startActivityLauncher, so its
                    // result reaches a separate handler.
                    fragment.startActivityLauncher.launch(intent)
                }
            } else {
                fragment.context?.let {
                    FinanceRouter.openApplyResult(
                        it,
                        fragment.financeEntrance,
                        null,
                        fragment.extraInfoJson
                    )
                    // The finish is nested inside the context check and needs a non-null activity,
                    // so a detached fragment opens nothing and finishes nothing.
                    fragment.activity?.let { activity ->
                        fragment.delayFinish(activity)
                    }
                }
            }
        }
    }
}
