/*
 * Walks the user through a quota activation flow, one process node at a time. The node comes from
 * the activeProcessNode extra or from CreditFlowFacade.queryActiveProcessNode, called with a
 * QuotaActiveNodeLoadCallback bound to this activity. A known node launches the supply-info page,
 * the poll-result page or the bind-card bridge, each through its own launcher. Each launcher
 * handles its result the same way: RESULT_OK queries the node again, and any other result finishes
 * with RESULT_CANCELED. Any node that does not match ends the activity with RESULT_OK. The routed
 * fields are filled from intent extras by the ARouter injector.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.common_search.utils.SpanUtils
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.QuotaActivationProcessNode
import events.EventDispatcher as EventCenter
import app.applystatus.CreditFlowFacade
import kotlin.jvm.JvmField

/**
 *  激活的页面
 */
@Route(path = "/financial_stage/bindCardActivate")
class QuotaActivationBridgeActivity : BaseCoreActivity() {
    companion object {
        const val DEFAULT_CODE = 0

        // Let the woven lifecycle hooks reach the superclass implementations
        @JvmStatic
        fun callSuperOnCreate(activity: QuotaActivationBridgeActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: QuotaActivationBridgeActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: QuotaActivationBridgeActivity) {
            activity.superOnResume()
        }
    }

    /**
     * Defaults to the loan origin; the injector keeps this default when the intent has no source
     * extra.
     */
    @Autowired(name = "source")
    @JvmField
    var source: String? = BindCardOrigin.ORIGIN_LOAN.origin

    @Autowired(name = "fundChannelCode")
    @JvmField
    var fundChannelCode: String? = null

    /**
     * When non-empty, initData acts on it directly and skips the first node query.
     */
    @Autowired(name = "activeProcessNode")
    @JvmField
    var activeProcessNode: String? = null

    @Autowired(name = "bindCardPath")
    @JvmField
    var bindCardPath: String? = null

    @Autowired(name = "mergePayAbValue")
    @JvmField
    var mergePayAbValue: String? = null

    /**
     * Passed to every node query and forwarded to both the supply page and the bind-card bridge.
     */
    @Autowired(name = "extraInfoModelJsonStr")
    @JvmField
    var extraInfoModelJsonStr: String? = null

    @Autowired(name = "mergePayToken")
    @JvmField
    var mergePayToken: String? = null

    /**
     * All three launchers are assigned in initData; calling onGetActiveProcessNode before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var supplyLauncher: ActivityResultLauncher<Intent>
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var bindCardLauncher: ActivityResultLauncher<Intent>

    /**
     * The when compares by equality against the node strings of three QuotaActivationProcessNode
     * entries, so a null or unknown node falls through to the else branch and finishes the
     * activity.
     */
    fun onGetActiveProcessNode(node: String?) {
        when (node) {
            QuotaActivationProcessNode.SUPPLY_PAGE.node -> {
                val jsonString = extraInfoModelJsonStr
                Intent(this, SupplyInfoActivity::class.java).apply {
                    putExtra("extraInfoModelJsonStr", jsonString)
                }.let { intent ->
                    supplyLauncher.launch(intent)
                }
            }

            QuotaActivationProcessNode.QUERY_SUPPLY_RESULT.node -> {
                // The poll-result page is started without any extras.
                Intent(this, PollSupplyInfoResultActivity::class.java).let { intent ->
                    resultLauncher.launch(intent)
                }
            }

            QuotaActivationProcessNode.BIND_CARD.node -> {
                launchBindCard()
            }

            else -> {
                // Reports success to the caller before finishing, so reaching an unknown node
                // counts as a completed flow.
                setResult(Activity.RESULT_OK)
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity",
                    "onGetActiveProcessNode"
                )
                finish()
            }
        }
    }

    /**
     * Snapshots the current field values and sends them to the bridge; is_change is always false
     * here.
     */
    fun launchBindCard() {
        val source = source
        val fundChannelCode = fundChannelCode
        val bindCardPath = bindCardPath
        val mergePayAbValue = mergePayAbValue
        val extraInfoModelJsonStr = extraInfoModelJsonStr
        val mergePayToken = mergePayToken
        val intent = Intent(this, BindBankCardBridgeActivity::class.java)
            .putExtra("source", source)
            .putExtra("fundChannelCode", fundChannelCode)
            .putExtra("is_change", false)
            .putExtra("bindCardPath", bindCardPath)
            .putExtra("mergePayAbValue", mergePayAbValue)
            .putExtra("extraInfoModelJsonStr", extraInfoModelJsonStr)
            .putExtra("mergePayToken", mergePayToken)
        bindCardLauncher.launch(intent)
    }

    override fun getLayoutRes(): Int {
        return 2131492967
    }

    override fun initView() {
        // empty
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The ActivityResult API requires registration before the activity reaches STARTED, so
        // these calls must stay in a method that runs during creation.
        supplyLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    CreditFlowFacade.queryActiveProcessNode(
                        extraInfoModelJsonStr,
                        QuotaActiveNodeLoadCallback(this)
                    )
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    CreditFlowFacade.queryActiveProcessNode(
                        extraInfoModelJsonStr,
                        QuotaActiveNodeLoadCallback(this)
                    )
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        bindCardLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    CreditFlowFacade.queryActiveProcessNode(
                        extraInfoModelJsonStr,
                        QuotaActiveNodeLoadCallback(this)
                    )
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        // A null or empty node triggers a query. Otherwise the node is used as given, and the ?:
        // "" fallback never applies because null was already ruled out.
        if (activeProcessNode.isNullOrEmpty()) {
            CreditFlowFacade.queryActiveProcessNode(
                extraInfoModelJsonStr,
                QuotaActiveNodeLoadCallback(this)
            )
        } else {
            onGetActiveProcessNode(activeProcessNode ?: "")
        }
    }

    override fun onDestroy() {
        // The event is posted before super.onDestroy, while the activity still exists.
        EventCenter.getInstance().post(SpanUtils())
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations suppresses the transition when this screen is left.
        overridePendingTransition(0, 0)
    }

    /**
     * Lifecycle entry points are routed through the weave class, which times the super call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QuotaActivationBridgeActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        QuotaActivationBridgeActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        QuotaActivationBridgeActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private wrappers that let the companion bridge functions invoke the superclass lifecycle
     * methods.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }
}
