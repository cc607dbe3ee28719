/*
 * Shows a financial-stage dialog page, reached through the ARouter path below, that has no
 * transition animation. Creation runs through the weaver: onCreate hands off to
 * FinanceRouterDialogActivityWeaver, which calls performCreate back and records how long it took.
 * performCreate injects the route extras, inflates the container and passes the extras to
 * FinancialStageFacade.creditEnhanceConfirm. hideAndFinish is the shared exit path. It hides
 * hawkDialogContainer at once and finishes 50 ms later.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.applystatus.FinancialStageFacade
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/financial_stage/SignIncreaseTaskQueryPage")
class FinanceRouterDialogActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    @JvmField
    var hawkDialogContainer: FrameLayout? = null
    
    /**
     * The empty-string defaults hold unless inject in performCreate finds a matching extra. Before
     * inject runs, these fields still hold their defaults.
     */
    @Autowired
    @JvmField
    var typeCode: String? = ""
    
    @Autowired
    @JvmField
    var marketingInfo: String? = ""
    
    @Autowired(name = "finance_entrance")
    @JvmField
    var financeEntrance: String? = ""
    
    @Autowired
    @JvmField
    var extraInfoModelJsonStr: String? = ""

    // 生命周期交由织入类处理并统计耗时
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside performCreate, which the weaver calls, so the lint check for
        // a missing super call is suppressed here. onStart and onResume follow the same pattern.
        FinanceRouterDialogActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    fun performCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁用转场动画
        overridePendingTransition(0, 0)
        
        // Injection must come after super.onCreate and before the fields are read in the facade
        // call below. Otherwise that call would get the empty defaults.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.du_finance_activity_cash_loan_router_dialog_container)


        // The lookup only works after setContentView. The field stays nullable, and every use of
        // it goes through a safe call.
        hawkDialogContainer =
            this.findViewById<FrameLayout?>(R.id.hawkDialogContainer)

        // A null typeCode is sent as "". If GsonHelper.fromJson returns null for
        // extraInfoModelJsonStr, a default FinanceCashLoanExtraInfoModel is sent instead, so the
        // facade always gets a non-null model.
        FinancialStageFacade.creditEnhanceConfirm(
            typeCode ?: "",
            marketingInfo,
            financeEntrance,
            (GsonHelper.fromJson(
                extraInfoModelJsonStr ?: "",
                FinanceCashLoanExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
                ?: FinanceCashLoanExtraInfoModel()),
            FinanceRouterDialogCallback(this)
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onStart() {
        FinanceRouterDialogActivityWeaver.ActivityMethodWeaver_onStart(this)
    }

    fun performStart() {
        super.onStart()
    }

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        FinanceRouterDialogActivityWeaver.ActivityMethodWeaver_onResume(this)
    }

    fun performResume() {
        super.onResume()
    }

    fun hideAndFinish() {

        // Hiding first makes the dialog disappear at once, while finish waits for the delayed
        // coroutine.
        this.hawkDialogContainer?.visibility = View.GONE

        // lifecycleScope cancels this coroutine if the activity is destroyed during the 50 ms
        // delay, so finish is then skipped.
        lifecycleScope.launch {
            delay(50)
            // The pre-finish hook runs immediately before finish, with this activity and the two
            // fixed strings as arguments.
            ActivityAop.onPreFinish(
                this@FinanceRouterDialogActivity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceRouterDialogActivity\$delayFinish\$1",
                "invokeSuspend"
            )
            finish()
        }

    }

    override fun onBackPressed() {
        // 返回时直接隐藏弹窗，不再执行转场动画
        this.hawkDialogContainer?.visibility = View.GONE
        // The transition override is set before super.onBackPressed so the closing page also has
        // no animation.
        overridePendingTransition(0, 0)
        super.onBackPressed()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        StatusBarUtil.setRootFitsSystemWindows(this)
        // This status bar setup runs after performCreate has set the content view, because
        // onPostCreate follows onCreate.
        StatusBarUtil.addTranslucentStatusView(this, 0)

    }
}
