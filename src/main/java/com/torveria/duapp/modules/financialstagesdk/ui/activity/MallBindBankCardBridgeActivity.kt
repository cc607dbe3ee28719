/*
 * Chooses which bank-card binding flow to run for a mall order, runs it, reports the outcome as an
 * ApplyAndBindResultEvent and closes itself. When no targetPath comes in with the route, initData
 * asks FinancialStageFacade to consult the path, using the order number and type id from the
 * extra-info JSON. Otherwise it goes straight to dispatchBindCardPath. The quick-bind and normal
 * flows start activities whose results come back through onBindCardResult. The two-factor flow
 * opens a dialog, and the pay-without-binding flow reports at once. The extra-info JSON is parsed
 * again wherever one of its fields is needed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import events.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog
import event.bind.ApplyAndBindResultEvent
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter

/**
 *
 * 商城绑卡桥接页
 */
@Route(path = "/financial_stage/MallBindBankCardBridgePage")
class MallBindBankCardBridgeActivity : BaseCoreActivity() {

    /**
     * Route parameter holding FinanceExtraInfoModel as JSON; it supplies orderNo, typeId and the
     * result action.
     */
    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJsonStr: String? = null

    /**
     * When null or empty, the binding path is decided by the consult call; otherwise it selects a
     * branch of dispatchBindCardPath directly.
     */
    @JvmField
    @Autowired(name = "targetPath")
    var targetPath: String? = null

    /**
     * Only the value "1" makes the pay-without-binding branch report applyAndBindResult as true.
     */
    @JvmField
    @Autowired(name = "mergePayAbValue")
    var mergePayAbValue: String? = null

    lateinit var bindCardLauncher: ActivityResultLauncher<Intent>
    /**
     * Despite its name, this launcher starts the quick-bind page; both launchers deliver to
     * onBindCardResult.
     */
    lateinit var twoElementLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val defaultFlag = 0
    }

    override fun getLayoutRes(): Int = 2131492967

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Activity result launchers must be registered before the activity is started, so both are
        // created here before any flow can launch them.
        bindCardLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { onBindCardResult(it) }
        )
        twoElementLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { onBindCardResult(it) }
        )
        if (targetPath.isNullOrEmpty()) {
            val typeId = GsonHelper.fromJson(
                extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
            )?.typeId
            // The order number and type id come from two separate parses of the same JSON; null
            // JSON gives null for both.
            FinancialStageFacade.preConsultBindCardPathCheckOrder(
                orderNo = GsonHelper.fromJson(
                    extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
                )?.orderNo,
                typeId = typeId,
                channel = "JRYJBKQY",
                MallBindBankCardCallback(this).withoutToast()
            )
        } else {
            dispatchBindCardPath(targetPath, mergePayAbValue)
        }
    }

    /**
     * 绑卡卡片返回结果
     */
    fun onBindCardResult(result: ActivityResult) {
        // On RESULT_OK, missing extras become empty strings before being posted. Any other code,
        // such as a cancelled page, closes the bridge without posting an event.
        if (result.resultCode == Activity.RESULT_OK) {
            postBindCardResult(
                bindPayToken = result.data?.getStringExtra("bindPayToken") ?: "",
                isNeedAutoPopSmsDialog = result.data?.getStringExtra("needAutoPopSms") ?: ""
            )
            finish()
        } else {
            finish()
        }
    }

    /**
     * 处理绑卡
     */
    fun dispatchBindCardPath(targetPath: String?, mergePayAbValue: String?) {
        // Compares string paths; a null or unmatched targetPath falls through to the normal
        // add-card flow.
        when (targetPath) {
            ConsultBindCardPathModel.MallBindCardPath.ONE_KEY_BIND_CARD.targetPath -> {
                // 跳转极速绑卡页
                val quickBindCardIntent = FinanceRouter.quickBindCardIntent(
                    this,
                    null,
                    BindCardOrigin.ORIGIN_LOAN.origin,
                    QuickBindSource.SOURCE_FINANCE_STAGE.source,
                    null,
                    GsonHelper.fromJson(
                        extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
                    )?.orderNo,
                    GsonHelper.fromJson(
                        extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
                    )?.typeId,
                    extraInfoModelJsonStr
                )
                twoElementLauncher.launch(quickBindCardIntent)
            }
            ConsultBindCardPathModel.MallBindCardPath.TO_PAY_NO_BIND_CARD.targetPath -> {
                // 告知商城，去收银台且不需要去绑卡
                postBindCardResult(applyAndBindResult = mergePayAbValue == "1")
                finish()
            }
            ConsultBindCardPathModel.MallBindCardPath.TWO_FACTORS_BIND_CARD.targetPath -> {
                // 二要素绑卡
                val dialog = FsTwoElementBindCardDialog()
                val bundle = Bundle()
                bundle.putString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                dialog.arguments = bundle
                // The result is posted only when isConfirmNext is exactly true, with agreementNo
                // going in as bindPayToken. The bridge closes whether or not the user confirms.
                dialog.resultCallback = { isConfirmNext, agreementNo, isNeedAutoPopSmsDialog ->
                    if (isConfirmNext == true) {
                        postBindCardResult(
                            agreementNo,
                            isNeedAutoPopSmsDialog = isNeedAutoPopSmsDialog
                        )
                    }
                    finish()
                }
                dialog.show(supportFragmentManager, null)
            }
            else -> {
                // 正常绑卡流程
                val bankCardIntent = FinanceRouter.addBankCardIntent(
                    this,
                    source = BindCardOrigin.ORIGIN_LOAN.origin,
                    extraInfoModelJsonStr = extraInfoModelJsonStr
                )
                bindCardLauncher.launch(bankCardIntent)
            }
        }
    }

    /**
     * 回传绑卡结果给商城
     */
    fun postBindCardResult(
        bindPayToken: String? = null,
        applyAndBindResult: Boolean? = null,
        isNeedAutoPopSmsDialog: String? = null
    ) {
        // If the JSON parses to null, the action is null, and the event is still posted with it.
        val applyAndBindResultAction = GsonHelper.fromJson(
            extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
        )?.getApplyAndBindResultAction(bindPayToken, applyAndBindResult, isNeedAutoPopSmsDialog)
        val event = ApplyAndBindResultEvent(applyAndBindResultAction, bindPayToken)
        // Goes to the shared EventDispatcher instance so that subscribers on the mall side receive
        // the binding outcome.
        EventDispatcher.getInstance().post(event)
    }
}
