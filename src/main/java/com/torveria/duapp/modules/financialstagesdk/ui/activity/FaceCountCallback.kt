/*
 * Handles the result of the face-count query for RouteAuthFaceActivity. On error it marks the load
 * monitor as reported, turns off the auto-jump placeholder and fills the network error layout with
 * either fixed resource texts or the server's message. On success it reports the load, shows a
 * next-time hint when no attempts remain, and otherwise reveals the content layout. It then picks
 * the page data to load from the scene: cash loan detail or DSL data for loan and auth scenes, and
 * component details or fetchDslData for apply-auth scenes. Pay and trans scenes also use
 * fetchDslData, and every other scene falls back to an agreement query.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementListCallback
import com.torveria.duapp.modules.financialstagesdk.helper.FaceLoanSceneConfigHelper
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.model.FaceCountQueryV3Model
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import app.applystatus.AgreementFacade
import app.applystatus.CreditFlowFacade2
import finance.LoadRecorder
import api.model.SimpleErrorMsg
import app.resource.ResourceStrings

/**
 * 人脸识别次数回调
 */
class FaceCountCallback(
    val activity: RouteAuthFaceActivity
) : BaseCoreListenerCallback<FaceCountQueryV3Model>(activity, true) {
    /**
     * The base class handles the error first. The rest of this method only updates the activity's
     * error UI.
     */
    override fun onBzError(errorMsg: SimpleErrorMsg<FaceCountQueryV3Model>?) {
        super.onBzError(errorMsg)
        // Sets the monitor's reported flag. This code only ever moves the flag from false to true.
        activity.faceCountMonitor.apply {
            if (!this.reported) {
                this.reported = true
            }
        }
        activity.setAutoJumpPlaceHolder(false)
        val hintContainer = activity.binding.networkErrorLayout
        val msg = errorMsg?.message ?: ""
        // A network failure shows two fixed resource texts. Any other business error puts the
        // server message, or an empty string when there is none, into the hint and a fixed
        // resource text on the button.
        val isNetError = this.isNetError
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(
                2131755581,
                hintContainer.findViewById<TextView>(R.id.networkErrorHint),
                2131755582,
                hintContainer.findViewById<TextView>(R.id.networkErrorBt)
            )
        } else {
            FinanceTextUtils.setLabelAndValue(
                hintContainer.findViewById<TextView>(R.id.networkErrorHint),
                msg,
                2131755583,
                hintContainer.findViewById<TextView>(R.id.networkErrorBt)
            )
        }
    }

    override fun onSuccess(data: FaceCountQueryV3Model?) {
        val dataContent = data as FaceCountQueryV3Model?
        super.onSuccess(dataContent)
        // The load is reported before the null check, so it is recorded even when the response
        // body is null.
        LoadRecorder.reportLoad(activity.faceCountMonitor, activity.binding.contentLayout)
        if (dataContent == null) {
            return
        }
        // A null remaining count is treated as zero. With remaining of 0 or -1 the next-time hint
        // is shown and the method stops, while a count of 1 or more goes on to load the page.
        if ((dataContent.remaining ?: 0) <= 0) {
            activity.showNextTimeHint(dataContent.nextTime)
            activity.setAutoJumpPlaceHolder(false)
            return
        }
        // Switches the screen to the content state: content and bottom layouts are shown, hint and
        // action layouts are hidden, and retryShown is reset.
        activity.run {
            setTitle(ResourceStrings.getString(2131755398))
            binding.tvTitle.text = ResourceStrings.getString(2131755513)
            binding.tvSubtitle.text = ResourceStrings.getString(2131755514)
            binding.contentLayout.visibility = View.VISIBLE
            binding.hintLayout.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            retryShown = false
        }
        // A null scene config yields empty lists here, so in that case only isAuthScene can select
        // this branch.
        if (activity.sceneType in (FaceLoanSceneConfigHelper.getSceneTypeConfig()?.loan36SceneTypeList.orEmpty())
            || activity.sceneType in (FaceLoanSceneConfigHelper.getSceneTypeConfig()?.loan24SceneTypeList.orEmpty())
            || activity.isAuthScene()
        ) {
            // The same extra-info model is used by both branches, and the detail branch also hands
            // it to both result handlers.
            val extraInfoModel = activity.getCashLoanExtraInfoModel()
            if (activity.isCashLoanConsumerApply() || activity.isCashLoanFaceFlow()) {
                // Describes the "face" node for the event below. The activity's raw extra-info
                // JSON is sent alongside the other fields.
                val nodeDetailParamsMap = mapOf(
                    "paramsExtString" to activity.paramsExt,
                    "isFinanceFloating" to extraInfoModel.isFinanceFloating?.toString(),
                    "sceneType" to activity.sceneType,
                    "extraInfoModelJsonStr" to activity.extraInfoJson,
                    "node" to "face"
                )
                // Reports the node detail event, with the map above serialized to JSON, before the
                // detail request is sent. The event is skipped when soLoadTask is null.
                FinancialStageKit.config.soLoadTask?.onSuccess(
                    "finance_loan_node",
                    mapOf(
                        "String1" to "node_detail",
                        "String2" to true.toString(),
                        "String3" to GsonHelper.toJson(nodeDetailParamsMap)
                    )
                )
                // Requests the face-page loan detail. withoutToast keeps the LoadingCallback from
                // showing its own toast, so the two activity-bound handlers deal with the result.
                FsCashLoanFacade.fetchCashLoanDetail(
                    FsCashLoanConstants.CashLoanDSLPageType.FACE_PAGE.type,
                    activity.financeEntrance,
                    activity.paramsExt,
                    model = extraInfoModel,
                    callback = LoadingCallback(
                        activity,
                        false,
                        "loanNodeDetail",
                        RouteAuthFaceActivityFetchLoanData1(
                            activity,
                            extraInfoModel
                        ),
                        RouteAuthFaceActivityFetchLoanData2(
                            activity,
                            extraInfoModel
                        ),
                        null,
                        ResourceStrings.getString(2131755516)
                    ).withoutToast()
                )
            } else {
                // When neither consumer-apply nor face-flow applies, the face-page DSL data is
                // fetched instead, passing the scene type plus bizMode and financeInfo from the
                // extra-info model.
                FsCashLoanFacade.fetchDslData(
                    FsCashLoanConstants.CashLoanDSLPageType.FACE_PAGE.type,
                    activity.financeEntrance,
                    activity.paramsExt,
                    callback = LoadingCallback(
                        activity,
                        false,
                        "loanPageResourceLoad",
                        RouteAuthFaceActivityFetchLoanData3(
                            activity
                        ),
                        RouteAuthFaceActivityFetchLoanData4(
                            activity
                        ),
                        null,
                        ResourceStrings.getString(2131755516)
                    ).withoutToast(),
                    sceneType = activity.sceneType,
                    bizMode = extraInfoModel.bizMode,
                    financeInfo = extraInfoModel.financeInfo
                )
            }
        } else {
            when {
                activity.isApplyAuthScene() -> {
                    // The extra-info JSON is parsed on each call. A null result or a flowSwitch
                    // that is not true falls back to fetchDslData.
                    val model = GsonHelper.fromJson(
                        activity.extraInfoJson,
                        FinanceExtraInfoModel::class.java,
                        "GsonHelper_fromJson"
                    )
                    if (model?.flowSwitch == true) {
                        CreditFlowFacade2.componentDetails(
                            activity.financeEntrance,
                            mapOf(
                                "terminal" to "android",
                                "sourcePage" to FinancialDSLPageType.FACE_PAGE.type
                            ),
                            activity.extraInfoJson,
                            LoadingCallback<ComponentDetailsModel>(
                                activity, false, "fqComponentDetails",
                                PageResourceLoadCallback(activity),
                                PageResourceLoadErrorCallback(activity), null,
                                ResourceStrings.getString(2131755516)
                            ).withoutToast()
                        )
                    } else {
                        activity.fetchDslData()
                    }
                }
                // The trans scene type is compared in its string form, because sceneType is held
                // as a String.
                activity.isPayScene() || activity.sceneType == LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString() -> {
                    activity.fetchDslData()
                    activity.binding.placeholderLayout.visibility = View.GONE
                }
                else -> {
                    // Any other scene hides both placeholders and queries the scene's agreements.
                    // Reading the lazy value creates the agreement helper on first use.
                    activity.binding.placeholderLayout.visibility = View.GONE
                    activity.setAutoJumpPlaceHolder(false)
                    val agreementController = activity.checkAgreementHelperLazy.value
                    AgreementFacade.queryProtocolByScene(
                        AgreementListCallback(agreementController, agreementController.context).withoutToast()
                    )
                }
            }
        }

    }
}
