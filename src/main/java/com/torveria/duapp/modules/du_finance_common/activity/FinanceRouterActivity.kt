/*
 * A routing activity for several loan pages with no screen of its own. Its fields are filled from
 * intent extras by the matching syringe class. On create it registers a login listener and starts
 * login. On login success the listener switches on path: some branches start a process query and
 * leave the activity open, while the others start a page or do nothing, then finish. Logout
 * finishes it. The create, start and resume calls go through the weave helper, which calls the
 * companion apply functions, which call the private super wrappers.
 */
package com.torveria.duapp.modules.du_finance_common.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.LoginHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.modules.du_finance_common.R
import com.torveria.duapp.modules.du_finance_common.databinding.LayoutActivityFinanceRouterBinding
import com.torveria.duapp.modules.du_finance_common.sensor.FinanceSensor
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants.CashLoanLivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.api.CashLoanPageLauncher
import com.torveria.duapp.modules.financialstagesdk.cashloan.api.FsMultiProcessCallback
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.helper.ProcessStatusHelper
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayRecordListActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity
import com.torveria.duapp.modules.financialstagesdk.utils.WindowUtils
import com.torveria.duapp.modules.router.service.account.IAccountService
import kotlin.jvm.JvmField

/**
 * 贷款相关页面的路由入口
 */
@Route(extPath = [
    "/financial_stage/ApplyProcessNodePage",
    "/financial_stage/HandCertificationPage",
    "/cashLoan/ClConsumerApplyProcessNodePage",
    "/financial_stage/RepayRecordListPage",
    "/financial_stage/TransProcessNodePage",
    "/financial_stage/UpdateReversePhoneNum",
    "/cashLoan/ClConsumerApplyAuthPage",
    "/financial_stage/ClConsumerMultiProcessNodePage",
])
/**
 * Every route path listed above lands here, and only the path field decides which branch runs.
 */
class FinanceRouterActivity : BaseActivity() {
    /**
     * Sent to tracking and to the process queries; tracking gets an empty string when it is null.
     */
    @JvmField
    @Autowired(name = "finance_entrance")
    var financeEntrance: String? = null

    @JvmField
    @Autowired(name = "pushTaskId")
    var pushTaskId: String? = null

    /**
     * A value of 1 selects the translucent theme. applyCreate reads it from the intent itself
     * rather than relying on this field.
     */
    @JvmField
    @Autowired(name = "themeStyle")
    var themeStyle = 0

    @JvmField
    @Autowired(name = "bizMode")
    var bizMode: String? = null

    @JvmField
    @Autowired(name = "sceneType")
    var sceneType: String? = null

    @JvmField
    @Autowired(name = "channelCode")
    var channelCode: String? = null

    @JvmField
    @Autowired(name = "isFinanceFloating")
    var isFinanceFloating = false

    @JvmField
    @Autowired(name = "marketingInfo")
    var marketingInfo: String? = null

    @JvmField
    @Autowired(name = "bizParams")
    var bizParams: String? = null

    /**
     * Chooses the branch in onLoginSuccess; an empty or unmatched value just finishes the
     * activity.
     */
    @JvmField
    @Autowired(name = "path")
    var path: String? = ""

    @JvmField
    @Autowired(name = "cardId")
    var cardId: String? = ""

    @JvmField
    @Autowired(name = "fundChannelCode")
    var fundChannelCode: String? = ""

    /**
     * A JSON object whose data member is itself a JSON string, read by parseRedPointData.
     */
    @JvmField
    @Autowired(name = "redPoint")
    var redPoint: String? = ""

    /**
     * Merged into the cash loan extra info and passed to the multi-process query.
     */
    @JvmField
    @Autowired(name = "multiCreditType")
    var multiCreditType: String? = ""

    @JvmField
    @Autowired(name = "transSource")
    var transSource: String? = ""

    @JvmField
    @Autowired(name = "sourceScene")
    var sourceScene: String? = ""

    @JvmField
    @Autowired(name = "creditScene")
    var creditScene: String? = ""

    /**
     * JSON of FinanceCashLoanExtraInfoModel, carried under the extra key extraInfoModelJsonStr.
     */
    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJson: String? = ""

    companion object {
        @JvmStatic
        fun applyCreate(activity: FinanceRouterActivity, savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate for it to apply, so the flag is read
            // here before superOnCreate.
            activity.themeStyle = activity.intent.getIntExtra("themeStyle", 0)
            if (activity.themeStyle == 1) {
                activity.setTheme(R.style.Theme_DuAppCustom_Translucent)
            }
            // A companion function cannot call super on the activity, so the private wrapper does
            // it.
            activity.superOnCreate(savedInstanceState)
            WindowUtils.setTransparentStatusBar(activity.window)
            // The listener is registered before login starts, so the login result reaches
            // LoginCallback. Routing happens only there, not in this function.
            val loginCallback = LoginCallback(activity)
            ServiceLocator.getAccountService().addLoginListener(loginCallback)
            LoginHelper.login(activity, LoginHelper.LoginTipsType.TYPE_EMPTY)
        }

        @JvmStatic
        fun applyStart(activity: FinanceRouterActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun applyResume(activity: FinanceRouterActivity) {
            activity.superOnResume()
        }
    }

    override fun initView2() {
    }

    override fun initData(bundle: Bundle?) {
    }

    /**
     * Holds the activity and acts on the account service's login result: success routes, logout
     * closes.
     */
    class LoginCallback(val activity: FinanceRouterActivity) :
        IAccountService.LoginStateListener {

        override fun onLogout() {
            // The finish is logged with a key that names the onCreate listener and the reason
            // onLoginCancel.
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity\$onCreate\$1",
                "onLoginCancel"
            )
            activity.finish()
        }

        override fun onLoginSuccess() {
            // The query branches leave the activity open. The repay, phone and fallback branches
            // finish it right after acting.
            when (activity.path) {
                "/cashLoan/ClConsumerApplyProcessNodePage" -> {
                    // Starts as the passed JSON and is replaced below only when one of the three
                    // overrides is present.
                    var extraInfoModelJson: String? = activity.extraInfoModelJson
                    // channelCode/bizMode/multiCreditType 任一非空时需注入 extraInfo
                    if (!activity.channelCode.isNullOrEmpty()
                        || !activity.bizMode.isNullOrEmpty()
                        || !activity.multiCreditType.isNullOrEmpty()
                    ) {
                        // Falls back to an empty model when the JSON is missing or cannot be
                        // parsed, so the overrides still apply. For example, channelCode "A" with
                        // no extraInfoModelJson gives the JSON of a fresh model updated with "A"
                        // and the other two values.
                        val extraInfoModel: FinanceCashLoanExtraInfoModel =
                            GsonHelper.fromJson(
                                activity.extraInfoModelJson,
                                FinanceCashLoanExtraInfoModel::class.java,
                                "GsonHelper_fromJson"
                            )
                                ?: FinanceCashLoanExtraInfoModel()
                        // Each update receives the raw activity value, which may be null or empty
                        // when only another of the three was given.
                        extraInfoModel.updateChannelCode(activity.channelCode)
                        extraInfoModel.updateBizMode(activity.bizMode)
                        extraInfoModel.updateMultiCreditType(activity.multiCreditType)
                        // The rewritten JSON is used only for this launch; the activity's
                        // extraInfoModelJson field stays unchanged.
                        extraInfoModelJson = GsonHelper.toJson(extraInfoModel)
                    }
                    FinanceSensor.trackEnter(
                        financeEntrance = activity.financeEntrance.orEmpty(),
                        pushTaskId = activity.pushTaskId.orEmpty(),
                    )
                    // The activity is not finished here. When sceneType was not passed, the
                    // consumer-apply-auth liveness scene type is sent as a string.
                    CashLoanPageLauncher.queryConsumerProcessStatus(
                        context = activity,
                        autoJumpToProcessNode = true,
                        financeEntrance = activity.financeEntrance,
                        pushTaskId = activity.pushTaskId,
                        redPoint = activity.parseRedPointData(),
                        sceneType = activity.sceneType ?: CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH.sceneType.toString(),
                        marketingInfo = activity.marketingInfo,
                        extraInfoJson = extraInfoModelJson,
                        bizParamsJson = activity.bizParams,
                        isFinanceFloating = activity.isFinanceFloating,
                    )
                }

                "/financial_stage/ApplyProcessNodePage" -> {
                    // This branch tracks with trackStart, while the cash loan branch uses
                    // trackEnter.
                    FinanceSensor.trackStart(
                        pushTaskId = activity.pushTaskId.orEmpty(),
                        financeEntrance = activity.financeEntrance.orEmpty()
                    )
                    // The remote process query, which routes to the node it answers with.
                    FinancialStageKit.queryProcessStatus(
                        activity = activity,
                        financeEntrance = activity.financeEntrance,
                        pushTaskId = activity.pushTaskId,
                        modules = activity.parseRedPointData(),
                        extraInfoModelJsonStr = activity.extraInfoModelJson
                    )
                }

                "/financial_stage/TransProcessNodePage" -> {
                    // sourceScene, not creditScene, is sent as creditScene on this path.
                    // (activity, sourceScene, finish on success, transSource, financeEntrance, order, flow type, mask)
                    ProcessStatusHelper.queryProcessStatus(
                        activity, activity.sourceScene, true, activity.transSource,
                        activity.financeEntrance.orEmpty(), null, null, 0
                    )
                }

                "/financial_stage/RepayRecordListPage" -> {
                    // Opens the repay record list with three fixed flags, then logs and finishes,
                    // so no router screen stays behind.
                    val intent = Intent(
                        activity,
                        RepayRecordListActivity::class.java
                    )
                    intent.putExtra("history", false)
                    intent.putExtra("greenChannel", true)
                    intent.putExtra("titleHistory", false)
                    activity.startActivity(intent)
                    // Logged as routeNavigate before finishing, like the other branches that
                    // close.
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity",
                        "routeNavigate"
                    )
                    activity.finish()
                }

                // 修改预留手机号
                "/financial_stage/UpdateReversePhoneNum" -> {
                    // The card object carries only cardId; the fund channel code goes as a
                    // separate extra.
                    val cardInfo = BankCardInfo(cardId = activity.cardId)
                    val bindFundChannelCode = activity.fundChannelCode
                    val intent = Intent(
                        activity,
                        UpdateReservePhoneNumberActivity::class.java
                    )
                    intent.putExtra("bankCardInfo", cardInfo)
                    intent.putExtra("allowedReSign", true)
                    intent.putExtra("fundChannelCode", bindFundChannelCode)
                    activity.startActivityForResult(intent, 0)
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity",
                        "routeNavigate"
                    )
                    activity.finish()
                }

                "/financial_stage/ClConsumerMultiProcessNodePage" -> {
                    // The callback receives the activity and the same credit type; the activity
                    // stays open while the query runs.
                    val creditType = activity.multiCreditType
                    FsCashLoanFacade.queryConsumerMultiProcessStatus(
                        multiCreditType = creditType,
                        callback = FsMultiProcessCallback(activity, creditType)
                    )
                }

                else -> {
                    // Any other path, including an empty one, closes the activity without going
                    // anywhere.
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity",
                        "routeNavigate"
                    )
                    activity.finish()
                }
            }
        }
    }

    /**
     * 将 redPoint 中 data 字段的 JSON 解析为 Map
     */
    fun parseRedPointData(): Map<String, Any?>? {
        // A null redPoint gives an empty map, and so does a data member that is missing or not a
        // string. A data string that does not parse to a map gives null. For example,
        // {"data":"{\"a\":\"b\"}"} yields a map of a to b.
        val rootRedData = redPoint ?: return mutableMapOf()
        // The JSON is parsed twice because data holds JSON as a string, not as a nested object.
        val data = GsonHelper.fromJson(rootRedData, Map::class.java, "GsonHelper_fromJson")?.get("data")
        val dataStr = data as? String ?: return mutableMapOf()
        return GsonHelper.fromJson(dataStr, Map::class.java, "GsonHelper_fromJson") as? Map<String, Any?>
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The attachToRoot argument is not used; the binding is always inflated unattached.
        return LayoutActivityFinanceRouterBinding.inflate(
            layoutInflater,
            root,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Goes through the weave helper, which times the call and calls back into applyCreate.
        FinanceRouterActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        FinanceRouterActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FinanceRouterActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These wrappers are the only way the companion functions reach the superclass lifecycle.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }
}
