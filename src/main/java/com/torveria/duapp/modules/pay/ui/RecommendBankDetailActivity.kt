/*
 * Shows the detail page of one recommended bank and lets the user start binding a card from it.
 * The injected bankModel feeds everything: its showContentUrl becomes a web fragment in the frame,
 * its discountRuleUrl opens from the hint, its bankCode tags both click events, and its card
 * fields seed the quick-bind dialog. A QuickBindResultEvent closes the page. onCreate, onStart and
 * onResume hand off to the weaver, which reaches the framework through the private superOn*
 * wrappers and the companion helpers.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.event.QuickBindResultEvent
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.ActivityRecommendBankDetailBinding
import com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog
import com.torveria.duapp.modules.pay.model.RecommendBankModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router.RouterHelper
import app.router.ServiceLocator

@Route(path = "/pay/RecommendBankDetailActivity")
class RecommendBankDetailActivity : BaseLeftBackActivity() {
    /**
     * Every read goes through ?., so a missing model still renders. Tracking and routing get empty
     * strings, the web fragment gets a null URL and the dialog's card fields are all null.
     */
    @JvmField
    @Autowired
    var bankModel: RecommendBankModel? = null

    var webViewComponent: IDuWebViewComponent? =
        null

    /**
     * Left empty; the views are wired in initData.
     */
    override fun initView2() {

    }

    /**
     * Set only in createViewBinding. If initData read it first, Kotlin would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRecommendBankDetailBinding

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Tracks the hint tap with the bank code and the hint text as shown at tap time. It then
        // routes to the discount rule URL, or to an empty URL when the model or field is null.
        binding.tvHint.setDefaultClickListener {
            SensorTracker.track(
                "finance_app_click", "1440", "",
                ViewHelper.createArrayMap(
                    8,
                    "content_id", bankModel?.bankCode ?: "",
                    "button_title", binding.tvHint.text.toString()
                )
            )
            RouterHelper.openUrlWithBundle(this, bankModel?.discountRuleUrl ?: "", null)
        }
        val fragments = ServiceLocator.getWebService().getWebFragment(bankModel?.showContentUrl)
        // replace drops whatever fragment the frame held before. commitAllowingStateLoss lets the
        // commit go through even after state has been saved, in which case the transaction is not
        // restored later.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.recommendBankWebFrameLayout, fragments, "recommend_bank_detail_web")
            .commitAllowingStateLoss()
        binding.imgAddBankCard.loadUrl(PayImageUrls.PAY_ADD_ICON).start()

        // Sends the same event as the hint tap, with button_title taken from tvAddBankCard, before
        // opening the dialog.
        binding.btnAddBankCard.setDefaultClickListener {
            SensorTracker.track("finance_app_click", "1440", "",
                ViewHelper.createArrayMap(
                    8,
                    "content_id", bankModel?.bankCode ?: "",
                    "button_title", binding.tvAddBankCard.text.toString()
                )
            )
            // Copies the recommended bank's fields into a BankCardInfo, with the bank code as
            // bankCode, and opens the bind dialog with source SOURCE_PAY.
            val dialog = QuickBindChoseBankTypeDialog.newInstance(
                BankCardInfo(
                    bankCode = bankModel?.bankCode,
                    bankName = this@RecommendBankDetailActivity.bankModel?.bankName,
                    iconUrl = bankModel?.iconUrl,
                    supportDebit = bankModel?.supportDebit,
                    supportCredit = bankModel?.supportCredit,
                    debitRedirectType = bankModel?.debitRedirectType,
                    creditRedirectType = bankModel?.creditRedirectType,
                    debitAgreementList = bankModel?.debitAgreementList,
                    creditAgreementList = bankModel?.creditAgreementList,
                ),
                null,
                QuickBindSource.SOURCE_PAY.source,
                null,
                null,
                null
            )
            dialog.show(supportFragmentManager, null)
        }
    }


    /**
     * Ignores attachToParent and always inflates detached; the returned binding is also kept in
     * the field for initData.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?,attachToParent: Boolean): ViewBinding? {
        binding =
            ActivityRecommendBankDetailBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Runs on the main thread for any QuickBindResultEvent, whatever it carries or if it is null,
     * but only while this object is registered with EventBus. ActivityAop.onPreFinish gets this
     * class and method name before finish closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickBindResultEvent(event: QuickBindResultEvent?) {
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.pay.ui.RecommendBankDetailActivity",
            "onQuickBindResultEvent"
        )
        finish()
    }

    // Lifecycle callbacks are routed through the weaver, which times the super calls.
    override fun onCreate(savedInstanceState: Bundle?) {
        RecommendBankDetailActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        RecommendBankDetailActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        RecommendBankDetailActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These wrappers are the only route from the weaver to the framework lifecycle methods. If the
     * weaver stopped calling them, Android would throw SuperNotCalledException.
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

    companion object {
        @JvmStatic
        fun invokeSuperOnCreate(activity: RecommendBankDetailActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun invokeSuperOnStart(activity: RecommendBankDetailActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun invokeSuperOnResume(activity: RecommendBankDetailActivity) {
            activity.superOnResume()
        }
    }
}
