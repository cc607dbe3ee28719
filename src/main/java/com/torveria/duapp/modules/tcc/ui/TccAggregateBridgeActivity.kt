/*
 * Acts as a routing hop: it reads aggregateType, addOrChange and page from the intent and forwards
 * to another screen. findPage picks the branch: Info opens an account info route chosen by
 * aggregateType and finishes, while Result and Aggregate launch the TccBeforeApplyVerCodeActivity
 * route for a result handed to VoiceInputCallback2 and keep this activity open. A null or empty
 * aggregateType, or an empty addOrChange on the Aggregate page, finishes at once. onCreate reaches
 * onCreateOriginal through TccAggregateBridgeBoostWeave, and injection happens there after
 * super.onCreate, so the fields hold intent values only from that point.
 */
package com.torveria.duapp.modules.tcc.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.common_search.widget.voice.VoiceInputCallback2
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.tcc.MerchantConstants
import kotlin.jvm.JvmField

@Route(path = "/tcc/JinjianPage")
class TccAggregateBridgeActivity : AppCompatActivity() {
    // 接入方类型
    @Autowired(name = "aggregateType")
    @JvmField
    var aggregateType: String? = null

    // 区分要新增接入方或修改账户信息
    @Autowired(name = "addOrChange")
    @JvmField
    var addOrChange: String? = MerchantConstants.TccGuidePopAddOrChange.ADD.type

    // 跳转到哪个页面
    @Autowired(name = "page")
    @JvmField
    var page: String? = MerchantConstants.Page.Aggregate.type

    /**
     * Runs through TccAggregateBridgeBoostWeave, which calls onCreateOriginal rather than
     * super.onCreate directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TccAggregateBridgeBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        TccAggregateBridgeBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        TccAggregateBridgeBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Maps aggregateType to its TccAggregateApplyType apply type and opens the apply screen,
     * returning without navigating when the type is unrecognised.
     */
    fun navigateToApply(withActivityResult: Boolean?) {
        val applyType = when (aggregateType) {
            MerchantConstants.TccGuidePopAggregateType.ALIPAY.type ->
                TccAggregateApplyType.ALIPAY.applyType
            MerchantConstants.TccGuidePopAggregateType.WECHAT.type ->
                TccAggregateApplyType.WECHAT.applyType
            MerchantConstants.TccGuidePopAggregateType.JZB.type ->
                TccAggregateApplyType.JZB.applyType
            MerchantConstants.TccGuidePopAggregateType.JZB_WECHAT.type ->
                TccAggregateApplyType.JZB_WECHAT.applyType
            else -> null
        } ?: return

        // A non-null argument decides isApplyModify outright; null falls back to comparing
        // addOrChange with CHANGE, e.g. null with addOrChange set to the CHANGE type gives true,
        // and false gives false regardless of addOrChange.
        val isChange = withActivityResult ?: (addOrChange == MerchantConstants.TccGuidePopAddOrChange.CHANGE.type)

        MallRouteNavigator.openTccAggregateApply(this, applyType, isApplyModify = isChange)
    }

    /**
     * Compares page against each Page entry's type; null or unmatched text yields Aggregate.
     */
    fun findPage(): MerchantConstants.Page {
        return MerchantConstants.Page.entries.firstOrNull { it.type == page }
            ?: MerchantConstants.Page.Aggregate
    }

    /**
     * Private wrappers so the companion can call the superclass lifecycle methods.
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

    companion object {
        const val DEFAULT_FLAG = 0

        // 原 onCreate 逻辑，由 BoostWeave 调用
        @JvmStatic
        fun onCreateOriginal(activity: TccAggregateBridgeActivity, savedInstanceState: Bundle?) {
            with(activity) {
                // super.onCreate runs before injection, so the fields still hold their defaults
                // during it.
                superOnCreate(savedInstanceState)
                // 自动注入参数，否则参数为 null
                ARouter.getInstance().inject(this)
                // Checked after injection; return stops the page routing below once finish() is
                // requested.
                if (aggregateType.isNullOrEmpty()) {
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity",
                        "onCreate\$_original_"
                    )
                    finish()
                    return
                }
                // Each page branch either finishes the activity or leaves it open waiting for a
                // launched screen's result.
                when (findPage()) {
                    MerchantConstants.Page.Info -> {
                        // WECHAT and JZB share one account info route and are told apart by the
                        // applyType extra; ALIPAY passes no extras, and JZB_WECHAT or any other
                        // type opens nothing.
                        when (aggregateType) {
                            MerchantConstants.TccGuidePopAggregateType.ALIPAY.type -> {
                                ARouter.getInstance()
                                    .build("/pay/merchant/TccAlipayAccountInfoActivity")
                                    .navigation(this)
                            }

                            MerchantConstants.TccGuidePopAggregateType.WECHAT.type -> {
                                ARouter.getInstance()
                                    .build("/pay/merchant/TccWeChatAccountInfoActivity")
                                    .withString("applyType", TccAggregateApplyType.WECHAT.applyType)
                                    .navigation(this)
                            }

                            MerchantConstants.TccGuidePopAggregateType.JZB.type -> {
                                ARouter.getInstance()
                                    .build("/pay/merchant/TccWeChatAccountInfoActivity")
                                    .withString("applyType", TccAggregateApplyType.JZB.applyType)
                                    .navigation(this)
                            }

                            MerchantConstants.TccGuidePopAggregateType.JZB_WECHAT.type -> {
                            }
                        }
                        // Every Info case finishes the bridge after its navigation call, with the
                        // onPreFinish hook ahead of finish().
                        ActivityAop.onPreFinish(
                            this,
                            "com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity",
                            "onCreate\$_original_"
                        )
                        finish()
                    }

                    MerchantConstants.Page.Result -> {
                        // Registering in onCreate happens before the STARTED state, as the
                        // Activity Result API requires; the launch Intent targets the postcard's
                        // destination class with no extras, and the activity stays open so
                        // VoiceInputCallback2 can receive the result.
                        registerForActivityResult(
                            ActivityResultContracts.StartActivityForResult(),
                            VoiceInputCallback2(this, 3) as ActivityResultCallback<ActivityResult>
                        )?.launch(
                            Intent(
                                this,
                                RouteBuilder.buildPostcard("/account/TccBeforeApplyVerCodeActivity").destination
                            )
                        )
                    }

                    MerchantConstants.Page.Aggregate -> {
                        // An empty addOrChange finishes without launching, and return ends
                        // onCreateOriginal.
                        if (addOrChange.isNullOrEmpty()) {
                            ActivityAop.onPreFinish(
                                this,
                                "com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity",
                                "onCreate\$_original_"
                            )
                            finish()
                            return
                        } else {
                            // Same registration and launch as the Result page.
                            registerForActivityResult(
                                ActivityResultContracts.StartActivityForResult(),
                                VoiceInputCallback2(this, 3) as ActivityResultCallback<ActivityResult>
                            )?.launch(
                                Intent(
                                    this,
                                    RouteBuilder.buildPostcard("/account/TccBeforeApplyVerCodeActivity").destination
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * Static entry points used by TccAggregateBridgeBoostWeave for onStart and onResume.
         */
        @JvmStatic
        fun callSuperOnStart(activity: TccAggregateBridgeActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: TccAggregateBridgeActivity) {
            activity.superOnResume()
        }
    }
}
