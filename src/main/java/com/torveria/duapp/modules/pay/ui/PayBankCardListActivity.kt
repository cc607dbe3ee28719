/*
 * Shows the user's bound bank cards in a list and lets the user start unbinding one. Lifecycle
 * calls go out to PayBankCardListActivity_boostWeave for timing, then come back through the
 * companion's callOn* methods, which reach the base class through the private superOn* methods.
 * createViewBinding stores binding and configureAdapter stores bankCardAdapter, and initData and
 * onClick read them, so those two must run first. The list is loaded through
 * CashierPayFacade.queryBoundAndRecommendBankList, and loaded again each time a
 * QuickBindResultEvent arrives. Clicking a card opens one of two unbind dialogs, and picking cards
 * in the multi-card dialog leads to a trade-password check through onCardsSelected.
 */
package com.torveria.duapp.modules.pay.ui

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.common.event.QuickBindResultEvent
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.UnbindInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ActivityResultHandler
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransIdentityClickListener
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.adapter.BankCardAdapter
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.ActivityPayBankCardListBinding
import com.torveria.duapp.modules.pay.dialog.UnBindCardSelectCardTypeDialog
import com.torveria.duapp.modules.pay.util.QuickBindHelper
import events.EventDispatcher as EventCenter
import app.dialog.DialogHelper
import api.model.SimpleErrorMsg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/pay/AllPayBankCardListActivity")
class PayBankCardListActivity :
    DuListActivity(),
    UnBindCardSelectCardTypeDialog.OnCardsSelectedListener {

    lateinit var binding: ActivityPayBankCardListBinding
    lateinit var bankCardAdapter: BankCardAdapter
    /**
     * Null until initData registers it; results from activities launched through it go to the
     * ActivityResultHandler given there.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    var payUtil: QuickBindHelper? = null

    companion object {
        const val DEFAULT_INDEX = 0

        // 原始 onResume：页面曝光埋点
        @JvmStatic
        fun callOnResume(activity: PayBankCardListActivity) {
            // The base onResume runs before the page-view event is tracked, so the time the
            // wrapper measures covers both.
            activity.superOnResume()
            ScanDialogListener.trackEvent(8, "finance_app_pageview", "1249", "")
        }

        @JvmStatic
        fun callOnCreate(activity: PayBankCardListActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callOnStart(activity: PayBankCardListActivity) {
            activity.superOnStart()
        }
    }

    /**
     * The launcher has to be registered before the activity reaches STARTED, or the Activity
     * Result API throws. The list has neither pull-to-refresh nor paging, so reloads come only
     * from the query calls. binding is lateinit here, so createViewBinding must already have run.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1)
        )
        setRefreshEnabled(false)
        setLoadMoreEnabled(false)
        binding.imgAddBankCard.loadUrl(PayImageUrls.PAY_ADD_ICON).start()
        binding.btnAddBankCard.setOnClickListener(TransIdentityClickListener(this, 1))

    }

    // 生命周期交由 boostWeave 插桩统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        PayBankCardListActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        PayBankCardListActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PayBankCardListActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private bridges that let the companion's callOn* methods run the superclass lifecycle code,
     * which only the class itself can reach with super.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }


    override fun initView() {
        initView2()
        CashierPayFacade.queryBoundAndRecommendBankList(BankCardListCallback(this))
    }
    override fun configureAdapter(adapter: DelegateAdapter) {
        // The adapter reports a clicked card by its position, which onClick uses as an index into
        // bankCardAdapter.items.
        bankCardAdapter = BankCardAdapter(::onClick)
        adapter.addAdapter(bankCardAdapter)
    }

    private fun onClick(index: Int) {
        SensorTracker.track(
            "finance_app_click",
            "1249",
            "",
            ArrayMap<String, Any>(8).apply { put("button_title", "编辑") }
        )
        // The cast throws if the item at this position is not a BankCardInfo.
        val data = bankCardAdapter.items.get(index) as BankCardInfo
        // A null unbindInfoList counts as empty. With zero entries no dialog opens, but the click
        // above has still been tracked.
        val unbindInfoList = data.unbindInfoList ?: emptyList<UnbindInfo>()
        // Example: one UnbindInfo gives a bottom list with the single unbind_card item at position
        // 0, handled by UnbindOptionListener with this card and dialog. Two or more entries open
        // the card-type dialog below instead.
        if (unbindInfoList.size == 1) {
            val dialog = BottomListDialog(this)
            dialog.addItem(0, this.getString(R.string.unbind_card))
            dialog.showCancelButton()
            dialog.listener = UnbindOptionListener(data, this, dialog)
            dialog.show()
        } else if (unbindInfoList.size > 1) {
            // The card goes in as a Parcelable under the key "bankCardInfo". The card ids chosen
            // there come back through onCardsSelected, which this activity implements.
            val dialog = UnBindCardSelectCardTypeDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable("bankCardInfo", data)
                arguments = bundle
            }
            dialog.showInActivity(this)
        }
    }


    /**
     * Any QuickBindResultEvent reloads the list on the main thread, including the one posted by
     * UnbindBankCard1. The event's content is never read, so a null event acts the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickBindResultEvent(event: QuickBindResultEvent?) {
        CashierPayFacade.queryBoundAndRecommendBankList(BankCardListCallback(this))
    }

    override fun initView2() {
        CashierPayFacade.queryBoundAndRecommendBankList(BankCardListCallback(this))
    }

    override fun refreshData() {
    }

    override fun loadData() {
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Always inflates with attachToParent false, whatever is passed in. Storing the result in
        // binding is the side effect that initData depends on.
        return ActivityPayBankCardListBinding.inflate(inflater, container, false).also { binding = it }
    }


    /**
     * The chosen card ids go along in the callback, so they are still at hand after the password
     * check answers.
     */
    override fun onCardsSelected(cardIdList: java.util.ArrayList<Long>) {
        PayApiRequests.detectIfExistTradePassword(TradePasswordCheckCallback(this, cardIdList))
    }


    class ActivityShowDialogAction(@JvmField val activity: PayBankCardListActivity) : () -> Unit {
        override fun invoke() {
            DialogHelper.showDialog(null, null, activity)
        }
    }

    /**
     * After it runs, the bank-card activity (and any other subscriber) receives
     * QuickBindResultEvent and re-queries, so the unbound card drops out of the list.
     */
    class UnbindBankCard1(val dialog: FinanceBottomTransactionPwdDialog) : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_117))
            dialog.dismiss()
            EventCenter.getDefault().post(QuickBindResultEvent())
        }
    }

    /**
     * Shows the error's msg, or an empty toast when the error or its msg is null. It then clears
     * the typed password so the user can enter it again in the same dialog.
     */
    class UnbindBankCard2(val dialog: FinanceBottomTransactionPwdDialog) : (SimpleErrorMsg<*>?) -> Boolean{

        override fun invoke(p1: SimpleErrorMsg<*>?  ): Boolean {
            ToastUtils.showToast(p1?.msg ?: "")
            dialog.clearPassword()
            return false
        }
    }
}
