/*
 * Handles the confirm click on the identity screen by submitting the recognised ID to the request
 * that matches the fragment's type. First it reports a step-click event when financeSource is
 * present. Then it requires certInfo and dispatches on type to one of several paths: finishing
 * OCR, updating the ID card, supplying OCR to the process engine, submitting a flow component, or
 * starting face verification for a real-name change. After dispatch, the agreement protocol is
 * logged unless the extra-info JSON turns flowSwitch on. The SensorsData click is reported on
 * every exit path.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.ProtocolType
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter

/**
 * 识别身份信息监听器
 */
class IdentityAuthClickListener(val fragment: IdentityAuthFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // 埋点上报
        val financeSource = fragment.financeSource
        // The event is sent only for a non-empty financeSource. Null entrance and null finance
        // info are sent as empty strings.
        if (financeSource.isNullOrEmpty().not()) {
            FinanceSensorPointMethod.trackWalletCreditStepClick_243_299(
                financeSource = financeSource ?: "",
                financeEntrance = fragment.financeEntrance ?: "",
                contentInfo = fragment.getCircleSelectionJson(),
                containerType = FinanceExtraInfoHelper.getFinanceFloatingFlag(fragment.extraInfoModelJsonStr),
                financeInfo = FinanceExtraInfoHelper.getFinanceInfoJson(fragment.extraInfoModelJsonStr)
                    ?: "",
                bizMode = ""
            )
        }
        // With no certInfo, nothing is submitted and no protocol is logged. The click is still
        // reported before returning.
        val certInfo = fragment.certInfo ?: kotlin.run {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // A type not listed here submits nothing but still falls through to the protocol logging
        // below.
        when (fragment.type) {
            StageOcrType.TYPE_APPLY_AUTH.type -> {
                fragment.submitOcrFinish()
            }

            StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type -> {
                val ocrId = certInfo.ocrId
                // An empty or null ocrId skips the update request without any message, and the
                // same holds in the branch below.
                if (!ocrId.isNullOrEmpty()) {
                    fragment.activity?.let {
                        FinancialStageFacade.idCardUpdate(
                            ocrId,
                            IdCardUpdateCallback(it, fragment)
                        )
                    }
                }
            }

            StageOcrType.TYPE_IMPROVE_OCR_INFO.type, StageOcrType.TYPE_CREDIT_NODE_SUPPLY.type, StageOcrType.TYPE_APPLY_RESULT_SUPPLY.type -> {
                val ocrId = certInfo.ocrId
                if (!ocrId.isNullOrEmpty()) {
                    fragment.activity?.let {
                        // The processId and nodeId come from processEngineInfo. Either one is
                        // passed as null when that info is absent.
                        FinancialStageFacade.supplyOcr(
                            ocrId,
                            fragment.processEngineInfo?.processId,
                            fragment.processEngineInfo?.nodeId,
                            fragment.financeEntrance,
                            SupplyOcrCallback(it, fragment)
                        )
                    }
                }
            }

            StageOcrType.TYPE_FLOW_CREDIT_NODE_SUPPLY.type -> {
                val ocrId = certInfo.ocrId
                // Unlike the other branches, this one does not check ocrId, so the map may carry a
                // null "ocrId".
                fragment.activity?.let {
                    CreditFlowFacade2.componentSubmit(
                        fragment.financeEntrance,
                        fragment.extraInfoModelJsonStr,
                        mapOf(
                            "ocrId" to ocrId
                        ),
                        callback = SubmitResultCallback(it, fragment)
                    )
                }
            }

            StageOcrType.TYPE_UPDATE_REAL_NAME.type -> {
                // If the fragment is detached, this returns after reporting the click, which skips
                // the protocol logging.
                val activity = fragment.activity ?: return SensorsDataAutoTrackHelper.trackViewOnClick(v)
                // Passes the ocrId, or an empty string when there is none, together with the typed
                // content with its spaces removed.
                val intent = FinanceRouter.routeAuthFaceIntent(
                    activity,
                    certInfo.ocrId.orEmpty(),
                    fragment.binding.contentInput.contentWithoutSpace,
                    sceneType = LivenessSceneType.SCENE_TYPE_UPDATE_REAL_NAME.sceneType.toString()
                )
               fragment.thirdResultLauncher.launch(intent)
            }
        }
        // This runs right after the request is dispatched, not after it answers. The agreement is
        // therefore logged whatever the result.
        val extraInfoModel = GsonHelper.fromJson(
            fragment.extraInfoModelJsonStr,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
        // If the JSON fails to parse, the model is null, so flowSwitch is not true and the
        // protocol is logged.
        if (extraInfoModel?.flowSwitch != true) {
            fragment.checkAgreementHelper.value
                .logProtocol(ProtocolType.TYPE_100.type)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
