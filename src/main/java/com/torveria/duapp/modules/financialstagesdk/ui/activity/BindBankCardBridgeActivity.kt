/*
 * Reads bind-card parameters from the launching Intent, works out which bind-card path applies,
 * and starts the screen for that path. The path comes from bindCardPath when it is passed in, and
 * otherwise from a FinancialStageFacade consult call whose callback holds this activity.
 * goToBindBankCard chooses between quick bind, an Alipay account, no binding needed and the
 * ordinary add-bank-card screen. Each launched screen has its own ActivityResultLauncher, and
 * onBindCardResult posts an ApplyAndBindResultEvent and hands the result back to the caller.
 * initData sets all fields and launchers, so it must run before any navigation method.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.oss.utils.ContextPathResolver
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter
import event.bind.ApplyAndBindResultEvent
import events.EventDispatcher as EventBus

class BindBankCardBridgeActivity:BaseCoreActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * Passed unchanged to both consult calls and to every screen this activity launches.
     */
    private var fundChannelCode: String? = null
    /**
     * initData overwrites this default with the "source" extra, so it becomes null when that extra
     * is absent.
     */
    private var source: String? = BindCardOrigin.ORIGIN_LOAN.origin
    private var isChange = false
    private var firstSource: String? = null
    @JvmField internal var loanBindCardUrl: String? = null
    private var bindCardPath: String? = null
    private var mergePayAbValue: String? = null
    private var extraInfoJson: String? = null
    private var mergePayToken: String? = null
    private var productCode: String? = null

    /**
     * lateinit, so calling goToBindBankCard or launchQuickBindCard before initData assigns these
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var addBankCardLauncher: ActivityResultLauncher<Intent>
    private lateinit var quickBindLauncher: ActivityResultLauncher<Intent>
    private lateinit var alipayLauncher: ActivityResultLauncher<Intent>
    override fun getLayoutRes(): Int {
        return R.layout.activity_bind_bank_bridge
    }

    override fun initView() {
    }

    /**
     * Reads every extra first, then registers the launchers, then routes, because the routing
     * branches read the fields and may launch screens at once.
     */
    override fun initData(savedInstanceState: Bundle?) {
        fundChannelCode = intent.getStringExtra("fundChannelCode")
        source = intent.getStringExtra("source")
        isChange = intent?.getBooleanExtra("is_change", false) ?: false
        firstSource = intent?.getStringExtra("first_source")
        loanBindCardUrl = intent?.getStringExtra("loanBindCardUrl")
        bindCardPath = intent?.getStringExtra("bindCardPath")
        mergePayAbValue = intent?.getStringExtra("mergePayAbValue")
        extraInfoJson = intent?.getStringExtra("extraInfoModelJsonStr")
        mergePayToken = intent?.getStringExtra("mergePayToken")
        productCode = intent?.getStringExtra("productCode")
        addBankCardLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                BindCardResultCallback(this, 0))
        quickBindLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                @Suppress("UNCHECKED_CAST")
                (ContextPathResolver(this) as ActivityResultCallback<ActivityResult>))
        alipayLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                VerificationResultCallback(this, 0))
        // The finance-loan first source uses the H5 consult call, which takes only the channel and
        // product code and none of the extra-info fields.
        if (firstSource == QuickBindSource.SOURCE_FINANCE_LOAN.source){
            FinancialStageFacade.instance.preConsultBindCardPathH5(fundChannelCode, productCode, BindBankCardLoadCallback(this).withoutToast())
        } else {
            // A path passed in skips the network consult, and its model is built from the token
            // and AB value extras.
            if (!bindCardPath.isNullOrEmpty()){
                goToBindBankCard(ConsultBindCardPathModel(bindCardPath, mergePayAbValue, mergePayToken))
            } else {
                // extraInfoJson is parsed again for each field, and when the parse yields null
                // every value here is null.
                val typeId = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.typeId
                val orderNo = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.orderNo
                val skuId = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.skuId
                // For example, if either source equals the pay source then pathCode is null, and
                // otherwise the fixed code is sent.
                val pathCode = if (firstSource == QuickBindSource.SOURCE_PAY.source || source == QuickBindSource.SOURCE_PAY.source) null else "JRYJBKQY"
                val checkCurrentCreditPay = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.checkCurrentCreditPay
                FinancialStageFacade.instance
                    .preConsultBindCardPath(
                        fundChannelCode,
                        orderNo, typeId, skuId, pathCode, checkCurrentCreditPay, extraInfoJson,
                        TransIdentityAuthCallback(this, 1).withoutToast()
                    )
            }
        }
    }

    /**
     * Only RESULT_OK posts the event and forwards the data; any other code finishes without
     * setResult, so the caller sees Android's default RESULT_CANCELED.
     */
    fun onBindCardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Missing extras become empty strings, so the event never carries a null token on this
            // path.
            val bindPayToken = result.data?.getStringExtra("bindPayToken") ?:""
            val needAutoPopSms = result.data?.getStringExtra("needAutoPopSms") ?:""
            val isAlipaySignBindCard = result.data?.getBooleanExtra("isAlipaySignBindCard",false) ?:false
            postBindResultEvent(bindPayToken,needAutoPopSms)
            // The child's result Intent is returned unchanged, so the caller receives the same
            // extras.
            setResult(Activity.RESULT_OK, result.data)
            finish()
        } else {
            finish()
        }
    }

    /**
     * The action is derived from the extra-info model, so a null or unparsable extraInfoJson posts
     * an event whose action is null and which carries only the token.
     */
    private fun postBindResultEvent(token:String?,needAutoPopSms: String?=null, normalPay : Boolean?=null) {
        val model= GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        EventBus.getInstance().post(ApplyAndBindResultEvent(model?.getStageApplyBindResultAction(token,needAutoPopSms,normalPay),token))
    }

    /**
     * The checks run in a fixed order: one-key, then Alipay, then no-bind. A null model fails all
     * three and falls through to the add-bank-card screen.
     */
    fun goToBindBankCard(model: ConsultBindCardPathModel?) {
        if (model?.isOneKeyBindCard() == true) {// 一键绑卡
            launchQuickBindCard()
        } else {
            if (model?.isAliPayAccount() == true ){
                val intent = Intent(this,
                    RouteBuilder.buildPostcard("/financial_stage/FinanceBindAlipayAccountActivity").destination)
                intent.putExtra("fundChannelCode",fundChannelCode)
                // For example, a null or empty firstSource sends the finance-stage source, and the
                // original source is sent as secondSource.
                intent.putExtra("source", if (firstSource.isNullOrEmpty()) QuickBindSource.SOURCE_FINANCE_STAGE.source else firstSource)
                intent.putExtra("secondSource", source)
                intent.putExtra("loanBindCardUrl", loanBindCardUrl)
                intent.putExtra("extraInfoModelJsonStr",extraInfoJson)
                alipayLauncher.launch(intent)
            } else if (model?.isNoBindCard() == true){ // 不用绑卡路径
                // No screen is launched here, so the event is posted at once with the consult
                // token, and RESULT_OK is returned without data.
                postBindResultEvent(model.mergePayToken,normalPay = model.isNormalPay())
                setResult(RESULT_OK);
                finish()
            } else {
                // Unlike the other launched screens, this one receives isChange and does not
                // receive firstSource or loanBindCardUrl.
                val intent = FinanceRouter.addBankCardIntent(this, source, fundChannelCode, isChange, extraInfoModelJsonStr = extraInfoJson)
                addBankCardLauncher.launch(intent)
            }
        }
    }

    fun launchQuickBindCard() {
        // Each value is null when extraInfoJson is absent or yields no model.
        val orderNo = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.orderNo
        val typeId = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.typeId
        // As on the Alipay path, firstSource is the quick-bind source and source its second source.
        val intent = FinanceRouter.quickBindCardIntent(
            activity = this,
            fundChannelCode = fundChannelCode,
            secondSource = source,
            source = firstSource,
            loanBindCardUrl = loanBindCardUrl,
            orderNum = orderNo,
            typeId = typeId,
            extraInfoModelJsonStr = extraInfoJson
        )
        quickBindLauncher.launch(intent)
    }
}
