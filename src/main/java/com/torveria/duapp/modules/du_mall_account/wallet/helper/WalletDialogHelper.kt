/*
 * Routes a wallet-page finance pop-window model to how it is shown: a union-credit image dialog,
 * an H5 or native page, an Alipay deduct-sign dialog, a password-free payment setting page, or a
 * common dialog. handlePopWindow first reports the exist, pass-control and show funnel nodes
 * through MarketDialogReporter. It then picks one branch from the model's type flags. The shared
 * WalletViewModel carries state across calls: hasMainLoaded gates repeat pops, and
 * isExposureEnabled is cleared by most branches that leave for another page. Most routed branches
 * end with a pop exposure report.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.helper

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import app.router.RouterHelper
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.modules.du_finance_common.model.SceneType
import com.torveria.duapp.modules.du_mall_account.wallet.WalletViewModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.helper.AlipayDeductSignDialogHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinancePopWindowDialogHelper
import com.torveria.duapp.modules.financialstagesdk.helper.PopWindowExposureReporter
import com.torveria.duapp.modules.financialstagesdk.helper.bm.MarketDialogErrorType
import com.torveria.duapp.modules.financialstagesdk.helper.bm.MarketTransformNodeType
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog
import com.torveria.duapp.modules.financialstagesdk.utils.extension.preloadImage
import finance.MarketDialogReporter
import app.log2.AppLogger
import java.io.Serializable

object WalletDialogHelper {

    /**
     * Nothing is shown when the model or its operationInfo is null, when the pass-control switch
     * blocks a repeat call, or when no type flag matches. customParams only decides whether an
     * extra error event is sent and never stops the flow.
     */
    @JvmStatic
    fun handlePopWindow(
        activity: AppCompatActivity,
        financePopWindowModel: FinancePopWindowModel?,
        viewModel: WalletViewModel,
        customParams: String?
    ) {
        val operationInfo = financePopWindowModel?.operationInfo
        // When customParams is exactly "N" and an operation is present, a
        // finance_market_dialog_error event is reported. Execution still continues, so the pop can
        // be shown anyway.
        if (financePopWindowModel?.operationInfo != null && customParams == "N") {
            val pageSource = FinanceCommonDialogPageSource.WALLET_PAGE_NEW.pageSource
            val bizType = financePopWindowModel.operationInfo?.operationInfo?.bizType
            val exceptionType = MarketDialogErrorType.TYPE_FIRST_PAGE_N_EXIST_MARKET_POP.exceptionType
            val spmJson = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
            // soLoadTask is nullable, so no event is sent when it is not configured.
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_market_dialog_error",
                mapOf(
                    "String1" to exceptionType,
                    "String2" to bizType,
                    "String3" to pageSource,
                    "String4" to spmJson
                )
            )
        }
        if (financePopWindowModel == null || operationInfo == null) {
            return
        }
        // The exist node is reported for every non-null model before any gating. The show node
        // below is reported only for calls that pass the gate, so the two counts differ by the
        // pops dropped there.
        val existNode = MarketTransformNodeType.NODE_EXIST_MARKET_POP.node
        val existBizType = operationInfo.operationInfo?.bizType
        val existSpmJson = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
        val dialogPageSource = FinanceCommonDialogPageSource.WALLET_PAGE_NEW
        MarketDialogReporter.reportMarketDialogTrans(48, existNode, existSpmJson, existBizType, dialogPageSource.pageSource)
        // A market pop was already shown on this page: only show another one when the switch allows it
        if (viewModel.hasMainLoaded) {
            val passNode = MarketTransformNodeType.NODE_PASS_CONTROL.node
            val passBizType = operationInfo.operationInfo?.bizType
            MarketDialogReporter.reportMarketDialogTrans(
                48,
                passNode,
                GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject),
                passBizType,
                dialogPageSource.pageSource
            )
            // A repeat call gets through only when the A/B value is exactly "1". The default "0",
            // or any other value, returns here after the pass-control node has been reported.
            if (AbTestManager.getStringValue("564_finance_market_dialog_pass_control", "0") != "1") {
                return
            }
        }
        // This is set before a branch is chosen. A pop that later matches no type, or lacks an
        // Alipay dialog model, still counts as loaded for the next call.
        viewModel.hasMainLoaded = true
        val showNode = MarketTransformNodeType.NODE_SHOW_MARKET_POP.node
        val showBizType = operationInfo.operationInfo?.bizType
        MarketDialogReporter.reportMarketDialogTrans(
            48,
            showNode,
            GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject),
            showBizType,
            dialogPageSource.pageSource
        )
        // The flags are tested in this order and only the first true one is handled. For example,
        // a model with both isCommonDialog and isCommonH5 set gets only the common dialog.
        if (financePopWindowModel.isUnionCredit || financePopWindowModel.isSupplyOcr) {
            // Load the image first so the dialog can be sized to it
            preloadImage(financePopWindowModel.loanDialogImgUrl()) {
                val options = this
                // The dialog is created only inside this bitmap callback. Its arguments carry the
                // loaded bitmap's pixel size, so a 750×900 image gives KEY_IMG_W 750 and KEY_IMG_H
                // 900, alongside the router URL, the image URL and the whole model.
                options.bitmapCallback = { bitmap: Bitmap ->
                    val routerUrl = financePopWindowModel.loanDialogRouterUrl()
                    val imgUrl = financePopWindowModel.loanDialogImgUrl()
                    val width = bitmap.width
                    val height = bitmap.height
                    val pageSource = FinanceCommonDialogPageSource.WALLET_PAGE_NEW.pageSource
                    val dialog = FsUnionCreditDialog()
                    val bundle = Bundle()
                    bundle.putString("KEY_ROUTER_URL", routerUrl)
                    bundle.putString("KEY_IMG", imgUrl)
                    bundle.putInt("KEY_IMG_W", width)
                    bundle.putInt("KEY_IMG_H", height)
                    bundle.putString("KEY_FINANCE_POP_WINDOW_PAGE_SOURCE", pageSource)
                    bundle.putParcelable("KEY_FINANCE_POP_WINDOW_MODEL", financePopWindowModel)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, null)
                    Unit
                }
                options.lifecycleOwner = activity
                options
            }
            // This runs right after the image load is started, not after the bitmap arrives.
            MarketDialogReporter.reportMissingImageUrl(financePopWindowModel, dialogPageSource.pageSource)
        } else if (financePopWindowModel.isJqLoanSemiFloatingLayer) {
            // The whole model is written to MMKV as JSON before the page is opened, so the data is
            // already stored when navigation begins.
            MmkvUtils.getMMKV("FinanceH5CacheData").putString(
                "FINANCE_MARKET_JQ_LOAN_SEMI_FLOATING_LAYER",
                GsonHelper.toJsonString(financePopWindowModel)
            )
            RouterHelper.openUrlInActivity(activity, financePopWindowModel.pageUrl)
            val operationSpmObject = financePopWindowModel.operationInfo?.operationSpmObject
            // A missing spm object, a missing key or a non-String value all give an empty
            // entrance.
            val financeEntrance = operationSpmObject?.get("financeEntrance") as? String ?: ""
            val contentInfo = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
            val pageSource = dialogPageSource.pageSource
            val map = ViewHelper.createArrayMap(8, "finance_entrance", financeEntrance, "content_info", contentInfo)
            map.put("page_source", pageSource)
            SensorTracker.track("finance_app_pageview", "3485", "", map)
            // This is cleared in the branches that open another page. The image dialog, Alipay and
            // common dialog branches leave it unchanged.
            viewModel.isExposureEnabled = false
            MarketDialogReporter.reportMissingPageUrl(financePopWindowModel, dialogPageSource.pageSource)
        } else if (financePopWindowModel.isAliSignFree) {
            // Without a dialog model the method returns here, which also skips the exposure report
            // at the end.
            val alipayDeductDialogModel = financePopWindowModel.alipayDeductDialogModel ?: return
            // The first callback sends finance_app_click with the right button's title, or an
            // empty string if that title is null. The second sends finance_app_pageview. Both read
            // the spm object only when they are invoked.
            AlipayDeductSignDialogHelper.showAlipayDeductDialog(activity, alipayDeductDialogModel, {
                val operationSpmObject = financePopWindowModel.operationInfo?.operationSpmObject
                val financeEntrance = operationSpmObject?.get("financeEntrance") as? String ?: ""
                val contentInfo = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
                val pageSource = FinanceCommonDialogPageSource.WALLET_PAGE_NEW.pageSource
                val rightBtnTitle = alipayDeductDialogModel.rightBtnTitle
                val map = ViewHelper.createArrayMap(
                    8,
                    "button_title",
                    rightBtnTitle ?: "",
                    "finance_entrance",
                    financeEntrance
                )
                map.put("content_info", contentInfo)
                map.put("page_source", pageSource)
                SensorTracker.track("finance_app_click", "3485", "", map)
            }, {
                val operationSpmObject = financePopWindowModel.operationInfo?.operationSpmObject
                val financeEntrance = operationSpmObject?.get("financeEntrance") as? String ?: ""
                val contentInfo = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
                val pageSource = FinanceCommonDialogPageSource.WALLET_PAGE_NEW.pageSource
                val map = ViewHelper.createArrayMap(8, "finance_entrance", financeEntrance, "content_info", contentInfo)
                map.put("page_source", pageSource)
                SensorTracker.track("finance_app_pageview", "3485", "", map)
            })
        } else if (financePopWindowModel.isPasswordFreePayment) {
            val sceneCode = SceneType.WALLET_DU_PAY_POPUP.sceneCode
            val operationSpmObject = financePopWindowModel.operationInfo?.operationSpmObject
            // The spm object is passed only when it is Serializable. Otherwise the as? cast gives
            // null for that extra.
            RouterBuilder.build(
                "/account/DuStageNoSecretPaySetting",
                "pageSource",
                dialogPageSource.pageSource,
                "sceneType",
                sceneCode
            )
                .withSerializable("operationSpmObject", operationSpmObject as? Serializable)
                .withBoolean("isFinanceFloating", true).navigation(activity)
            viewModel.isExposureEnabled = false
        } else if (financePopWindowModel.isLoan36) {
            val pageUrl = financePopWindowModel.pageUrl
            val operationSpmObject = financePopWindowModel.operationInfo?.operationSpmObject
            val financeEntrance = operationSpmObject?.get("financeEntrance") as? String ?: ""
            val contentInfo = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
            val pageSource = dialogPageSource.pageSource
            val map = ViewHelper.createArrayMap(8, "finance_entrance", financeEntrance, "content_info", contentInfo)
            map.put("page_source", pageSource)
            SensorTracker.track("finance_app_pageview", "3485", "", map)
            MmkvUtils.getMMKV("FinanceH5CacheData").putString(
                "FINANCE_MARKET_36_DIVERSION_SEMI_FLOATING_LAYER",
                GsonHelper.toJsonString(financePopWindowModel)
            )
            // Under the DE_WU identity the page is opened through networkTask. Otherwise the URL
            // goes to preloadTask.sendEvent with an empty third argument. Either task may be null,
            // in which case the call is skipped.
            if (FinancialStageKit.config.bizIdentity == BizIdentity.DE_WU) {
                FinancialStageKit.config.networkTask?.openPage(activity, pageUrl)
                AppLogger.log("FsCashLoanKit.showWebPage pageUrl = $pageUrl")
            } else {
                FinancialStageKit.config.preloadTask?.sendEvent(activity, pageUrl, "")
            }
            viewModel.isExposureEnabled = false
            MarketDialogReporter.reportMissingPageUrl(financePopWindowModel, dialogPageSource.pageSource)
        } else if (financePopWindowModel.isCommonDialog) {
            // This branch neither clears isExposureEnabled nor returns, so the exposure report
            // below still runs.
            FinancePopWindowDialogHelper.showCommonDialog(
                activity.supportFragmentManager,
                financePopWindowModel,
                dialogPageSource.pageSource
            )
            MarketDialogReporter.reportMissingImageUrl(financePopWindowModel, dialogPageSource.pageSource)
        } else if (financePopWindowModel.isCommonH5) {
            val operationSpmObject = financePopWindowModel.operationInfo?.operationSpmObject
            val financeEntrance = operationSpmObject?.get("financeEntrance") as? String ?: ""
            val contentInfo = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
            val pageSource = dialogPageSource.pageSource
            val map = ViewHelper.createArrayMap(8, "finance_entrance", financeEntrance, "content_info", contentInfo)
            map.put("page_source", pageSource)
            SensorTracker.track("finance_app_pageview", "3485", "", map)
            // The model JSON and an elapsedRealtime timestamp go to the FINANCE_STAGE store, not
            // the FinanceH5CacheData store used by the other two cached branches. The timestamp is
            // in milliseconds since boot and is unaffected by wall-clock changes.
            MmkvUtils.getMMKV("FINANCE_STAGE").putString(
                "FinanceMarketCommonH5Info",
                GsonHelper.toJsonString(financePopWindowModel)
            )
            MmkvUtils.getMMKV("FINANCE_STAGE").putLong("FinanceMarketCommonH5InitTime", SystemClock.elapsedRealtime())
            RouterHelper.openUrlInActivity(activity, financePopWindowModel.pageUrl)
            viewModel.isExposureEnabled = false
            MarketDialogReporter.reportMissingPageUrl(financePopWindowModel, dialogPageSource.pageSource)
            // Returning here skips the shared exposure report, unlike the other branches that open
            // a page.
            return
        } else if (financePopWindowModel.isCommonNative) {
            val popWindowStr = GsonHelper.toJson(financePopWindowModel)
            val bundle = Bundle()
            bundle.putString("popWindowStr", popWindowStr)
            bundle.putString("pageSource", dialogPageSource.pageSource)
            // The target is the nested operationInfo's pageUrl, not the model's pageUrl used by
            // the H5 branches. A null URL is passed on as an empty string.
            val nativePageUrl = financePopWindowModel.operationInfo?.operationInfo?.pageUrl
            RouterHelper.openUrl(activity, nativePageUrl ?: "", bundle, 0, null, null)
            viewModel.isExposureEnabled = false
            MarketDialogReporter.reportMissingPageUrl(financePopWindowModel, dialogPageSource.pageSource)
            val operationSpmObject = financePopWindowModel.operationInfo?.operationSpmObject
            val financeEntrance = operationSpmObject?.get("financeEntrance") as? String ?: ""
            val contentInfo = GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
            val pageSource = dialogPageSource.pageSource
            val map = ViewHelper.createArrayMap(8, "finance_entrance", financeEntrance, "content_info", contentInfo)
            map.put("page_source", pageSource)
            SensorTracker.track("finance_app_pageview", "3485", "", map)
        } else {
            // No known flag matched. The unknown-biz-type error is sent both as an error report
            // and as a sensor point, and the method returns without an exposure report.
            val pageSource = dialogPageSource.pageSource
            val type = MarketDialogErrorType.TYPE_BIZ_TYPE_UN_KNOW
            val bizType = financePopWindowModel.operationInfo?.operationInfo?.bizType
            MarketDialogReporter.reportMarketDialogError(
                type.exceptionType,
                bizType,
                pageSource,
                GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject)
            )
            MarketDialogReporter.trackSensorPoint(
                type.exceptionType,
                GsonHelper.toJson(financePopWindowModel.operationInfo?.operationSpmObject),
                pageSource
            )
            return
        }
        // The code falls back to the wallet list pop scene when the operation gives no counting
        // scene code.
        val countingSceneCode = financePopWindowModel.operationInfo?.operationInfo?.countingSceneCode
            ?: "EXPOSURE_WALLET_LIST_POP_PAGE"
        PopWindowExposureReporter.reportPopExposure(activity, financePopWindowModel, countingSceneCode)
    }
}
