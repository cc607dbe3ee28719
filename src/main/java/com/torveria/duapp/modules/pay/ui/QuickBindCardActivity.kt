/*
 * Shows the banks that support quick card binding and returns the bound card's result to the
 * caller. The view model fetches the data. Its model LiveData is turned by showBankList into
 * module items for a NormalModuleAdapter, whose registered views render each item type. For
 * finance sources, loadTimeTracker times the page from onCreate through the first load.
 * bindCardHelper lazily captures bindResultLauncher, so it must not be read before initData
 * assigns that launcher. The EventBus subscribers end the flow: they set RESULT_OK and finish once
 * a card has been bound.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.model.SimpleErrorMsg
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.ModuleDividerModel
import com.torveria.duapp.common.component.module.ModuleEmptyModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.event.QuickBindResultEvent
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.network.request.QuickBindSupportObserver
import com.torveria.duapp.libs.network.request.SwitchObserver
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_account.ui.ResultRouter
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleSectionExposureHelper
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.eventbus.FqgBindCardSuccessEvent
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ActivityResultHandler
import com.torveria.duapp.modules.financialstagesdk.ui.view.FlipperNoticeView
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAddBankCardHeaderNewView
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAddBankCardHeaderView
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityQuickBindBankCardBinding
import com.torveria.duapp.modules.pay.model.QuickBindSupportBankModel
import com.torveria.duapp.modules.pay.model.quickbind.QbAddBankCardModel
import com.torveria.duapp.modules.pay.model.quickbind.QbBankHeaderModel
import com.torveria.duapp.modules.pay.model.quickbind.QbBankHeaderNewModel
import com.torveria.duapp.modules.pay.model.quickbind.QbExpandModel
import com.torveria.duapp.modules.pay.util.QuickBindNavigator
import com.torveria.duapp.modules.pay.view.quickbind.QbAddBankCardView
import com.torveria.duapp.modules.pay.view.quickbind.QbAddBankCardViewNew
import com.torveria.duapp.modules.pay.view.quickbind.QbBankHeaderView
import com.torveria.duapp.modules.pay.view.quickbind.QbBankHeaderViewNew
import com.torveria.duapp.modules.pay.view.quickbind.QbBankView
import com.torveria.duapp.modules.pay.view.quickbind.QbExpandView
import com.torveria.duapp.modules.pay.viewmodel.QuickBindCardViewModel
import app.display.StatusBarUtils
import events.EventDispatcher as EventPoster
import model.flag.BooleanFlag
import model.flag.NullableBooleanFlag
import app.log2.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import perf.timing.CashierLoadCallback

/**
 * Reached through the router path; the intent extra "source" and the view model's source flags
 * decide the styling, the item list, the timing and which events are posted.
 */
@Route(path = "/pay/QuickBindCardActivity")
class QuickBindCardActivity : BaseLeftBackActivity() {

    /**
     * Assigned only inside createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityQuickBindBankCardBinding

    val viewModel by viewModels<QuickBindCardViewModel>()

    private val adapter = NormalModuleAdapter(false)

    /**
     * Built on first read, which happens when the adapter creates a QbBankView; it captures
     * bindResultLauncher at that moment, so that launcher must already be assigned at the end of
     * initData.
     */
    val bindCardHelper by lazy {
        QuickBindNavigator(
            viewModel.source,
            viewModel.secondSource,
            viewModel.orderNum,
            bindResultLauncher,
        )
    }

    /**
     * Collects the prepare, request and layout phases of the page load and reports them once the
     * load finishes.
     */
    private val loadTimeTracker = object : CashierLoadCallback() {
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            // Timing is only reported for the installment case, even though onCreate also starts
            // the tracker for the loan source.
            if (!viewModel.isFromFinanceInstallment) return
            BM.mall().logWithDuration(
                "mall_finance_quick_bind_card",
                result.totalDuration,
                result.isFromCache,
                mapOf(
                    "prepareDuration" to result.prepareDuration.toString(),
                    "requestDuration" to result.requestDuration.toString(),
                    "layoutDuration" to result.layoutDuration.toString(),
                ),
            )
            AppLogger.info("allDuration = ${result.totalDuration} prepareDuration = ${result.prepareDuration} requestDuration = ${result.requestDuration} layoutDuration = ${result.layoutDuration}")
        }
    }

    /**
     * Held as a Lazy so the helper is built only when initView2 reads it, after
     * binding.recyclerView exists.
     */
    private val exposureHelperLazy = lazy {
        MallModuleSectionExposureHelper(this, binding.recyclerView, adapter)
    }


    private lateinit var cardResultLauncher: ActivityResultLauncher<Intent>


    /**
     * 绑定卡返回
     */
    lateinit var bindResultLauncher: ActivityResultLauncher<Intent>


    /**
     * The source is read straight from the intent so the tracker can start before super.onCreate,
     * which means the measured time includes the base class's setup work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val source = intent.getStringExtra("source")
        if (TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_STAGE.source)
            || TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_LOAN.source)
        ) {
            loadTimeTracker.start()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Sends a page-view event on every resume, not just the first one.
        ScanDialogListener.trackEvent(8, "finance_app_pageview", "1439", "")
    }

    /**
     * Prepares the timing only for installment, then starts the data request before the content
     * view is set.
     */
    override fun onBeforeContentView() {
        if (viewModel.isFromFinanceInstallment) {
            loadTimeTracker.prepare()
        }

        viewModel.fetchData()
    }

    /**
     * Looks up each required child in a fixed order; missingId is updated before each lookup, so
     * when one lookup returns null it still names that view. For example, if noticeView is absent,
     * return@run leaves the block with missingId = R.id.noticeView, and the exception reports that
     * ID's resource name.
     */
    override fun createViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.activity_quick_bind_bank_card, viewGroup, false)
        // id of the view that is looked up last, reported when it is missing
        var missingId = R.id.addBankCardHeaderNewView
        run {
            val addBankCardHeaderNewView =
                ViewBindings.findChildViewById<FsAddBankCardHeaderNewView>(view, missingId) ?: return@run
            missingId = R.id.addBankCardHeaderView
            val addBankCardHeaderView =
                ViewBindings.findChildViewById<FsAddBankCardHeaderView>(view, missingId) ?: return@run
            missingId = R.id.addBankCardViewNew
            val addBankCardViewNew =
                ViewBindings.findChildViewById<QbAddBankCardViewNew>(view, missingId) ?: return@run
            missingId = R.id.noticeView
            val noticeView = ViewBindings.findChildViewById<FlipperNoticeView>(view, missingId) ?: return@run
            missingId = R.id.placeholderLayout
            val placeholderLayout =
                ViewBindings.findChildViewById<PlaceholderLayout>(view, missingId) ?: return@run
            missingId = R.id.proxyStatusBar
            val proxyStatusBar = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.smartLayout
            // smartLayout must be present, but it is only checked and never passed into the
            // binding.
            ViewBindings.findChildViewById<DuSmartLayout>(view, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run
            // Because run is inline, this return exits createViewBinding itself; the throw below
            // is reached only when some lookup failed.
            return ActivityQuickBindBankCardBinding(
                view as ConstraintLayout,
                addBankCardHeaderNewView,
                addBankCardHeaderView,
                addBankCardViewNew,
                noticeView,
                placeholderLayout,
                proxyStatusBar,
                recyclerView,
                toolbar
            ).also {
                binding = it
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Makes the page draw under a translucent status bar, then sizes proxyStatusBar to the status
     * bar height so the content below it is not covered; this needs binding to exist already.
     */
    override fun applyStatusBar() {
        super.applyStatusBar()
        StatusBarUtil.setFullScreenTranslucent(this, binding.toolbar)
        StatusBarUtils.setStatusBarDarkMode(window, false, true)
        StatusBarUtil.setHeightToStatusBar(binding.proxyStatusBar)
    }

    override fun initView2() {
        // Reading value creates the exposure helper over the recycler view, and the helper is then
        // set to be no longer suspended.
        exposureHelperLazy.value.setSuspended(false)
    }

    override fun onLeaveForeground() {
        // Fetches the data again whenever this hook fires, so the list reflects any binding done
        // elsewhere.
        viewModel.fetchData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)



        // mutate gives the icon its own drawable state, so the tint does not change other users of
        // the same drawable.
        binding.toolbar?.navigationIcon?.let {
            val context = binding.toolbar.context
            it.mutate()?.setTint(ContextCompat.getColor(context, R.color.color_black_14151a))
        }
        binding.toolbar?.setTitleTextColor(Color.BLACK)
        binding.toolbar?.setBackgroundColor(Color.WHITE)
        title = getStringRes(if (viewModel.isFromFinance) R.string.du_pay_auto_gen_162 else R.string.add_bank_card)
        binding.proxyStatusBar.setBackgroundColor(Color.WHITE)

        // In the new finance style the inline add-card view is shown; loan renders it only when
        // loanBindCardUrl is non-null, installment renders the stage variant and tracks its
        // exposure, and any other source leaves it visible but not rendered.
        if (viewModel.isFinanceNewStyle()) {
            binding.addBankCardViewNew.isVisible = true
            when {
                viewModel.isFromFinanceLoan -> {
                    viewModel.loanBindCardUrl?.let { binding.addBankCardViewNew.renderLoan(it) }
                }
                viewModel.isFromFinanceInstallment -> {
                    observeLifecycle {
                        ScanDialogListener.trackEvent(
                            8,
                            "finance_app_exposure",
                            "1439",
                            "9179"
                        )
                    }
                    binding.addBankCardViewNew.renderStage()
                }
            }
        } else {
            binding.addBankCardViewNew.isGone = true
        }


        // Each model class gets its own view factory; the items that showBankList emits are
        // matched to a view by their class.
        adapter.delegate.registerView(
            QbBankHeaderModel::class.java,
            1,
        ) { QbBankHeaderView(it.context) }

        adapter.delegate.registerView(
            QbBankHeaderNewModel::class.java,
            1,
        ) { QbBankHeaderViewNew(it.context) }
        adapter.delegate.registerView(BankCardInfo::class.java, 1) {
            QbBankView(
                it.context,
                bindCardHelper = bindCardHelper,
                financeInfo = GsonHelper.toJson(GsonHelper.fromJson<FinanceExtraInfoModel>(viewModel.extraInfoModelJsonStr)?.financeInfo)
            )
        }
        adapter.delegate.registerView(QbAddBankCardModel::class.java, 1) { QbAddBankCardView(it.context) }

        adapter.delegate.registerView(QbExpandModel::class.java, 1) { QbExpandView(it.context) }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter



        // Three callbacks: one retries, one attaches the toolbar for layout timing and continues
        // loading, and the third handles failure.
        viewModel.pageResult.observeLoadResult(
            this,
            {
                onRetry()
            },
            {
                loadTimeTracker.attachView(0, binding.toolbar)
                onLoadMore()
            },
            {
                // The failure is reported to the tracker first; only code 100900 replaces the
                // placeholder's hint text with the server message and sets the button text.
                loadTimeTracker.onError(SimpleErrorMsg<Any>(it.code, it.msg))
                if(100900 == it.code){
                    binding.placeholderLayout.setNetworkHintContent(it.msg?: "")
                    binding.placeholderLayout.networkButtonHint = getStringRes(R.string.du_pay_auto_gen_199)
                }
                onRefresh2()
            },
        )


        viewModel.modelLiveData.observeSafely(this) {
            // A fresh model always starts collapsed.
            showBankList(it, false)
            if (viewModel.isFromFinanceInstallment) {

                // The order number comes from the same extra-info JSON. InstallmentAmountCallback
                // fills the header and tracks its exposure on success.
                CashierPayFacade.fetchTodoBindCardView(GsonHelper.fromJson<FinanceExtraInfoModel>(viewModel.extraInfoModelJsonStr)?.orderNo, InstallmentAmountCallback(this@QuickBindCardActivity))

            }
        }

        PageEventBus.getInstanceFromOwner(this).of(NullableBooleanFlag::class.java)
            .observe(this, SwitchObserver(this, 2))

        PageEventBus.getInstanceFromOwner(this).of(BooleanFlag::class.java)
            .observe(this, QuickBindSupportObserver(this, 1))

        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // registrations have to stay in this setup path.
        cardResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultRouter(this, 2))

        bindResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    }

    /**
     * Rebuilds the whole adapter list. In the new style with 3 banks the list is divider(8dp), new
     * header, bank, divider(20dp), bank, divider(20dp), bank, spacer(135dp): 8 items. In the old
     * style from finance with 10 banks, collapsed, it is header(10), the first 6 banks, an expand
     * item (true), a divider and an add-card item; expanded, it holds all 10 banks and the expand
     * item carries false.
     */
    fun showBankList(model: QuickBindSupportBankModel, isExpand: Boolean) {
        val supportedBankList = model.quickBindCard?.supportBankList
        // When the list is null or empty, showEmpty is called and the adapter keeps its previous
        // items.
        if (supportedBankList == null || supportedBankList.isEmpty()) {
            showEmpty()
        } else {
            val list = mutableListOf<Any>()
            if (viewModel.isFinanceNewStyle()) {
                list.add(ModuleDividerModel(height = SizeUtils.dp2px(8f)))
                list.add(QbBankHeaderNewModel())
                supportedBankList.forEachIndexed { index, bankCardInfo ->
                    list.add(bankCardInfo)
                    // Dividers go only between banks, never after the last one.
                    if (index < supportedBankList.size - 1) {
                        list.add(ModuleDividerModel(0, SizeUtils.dp2px(20f)))
                    }
                }
                list.add(ModuleEmptyModel(SizeUtils.dp2px(135f)))
            } else {
                list.add(QbBankHeaderModel(supportedBankList.size))
                if (viewModel.isFromFinance) {
                    if (isExpand) {
                        list.addAll(supportedBankList)
                        // The expand toggle appears only when there are more than 6 banks; with 6
                        // or fewer, every bank is listed and there is no toggle.
                        if (supportedBankList.size > 6) {
                            list.add(QbExpandModel(isExpand = false))

                        }
                    } else {
                        if (supportedBankList.size > 6) {
                            list.addAll(supportedBankList.subList(0, 6))
                            list.add(QbExpandModel(isExpand = true))
                        } else {
                            list.addAll(supportedBankList)
                        }
                    }
                } else {
                    // Outside finance, every bank is always listed and there is no collapsing and
                    // no add-card row.
                    list.addAll(supportedBankList)
                }

                if (viewModel.isFromFinance) {
                    list.add(ModuleDividerModel())
                    list.add(QbAddBankCardModel())
                }
            }
            adapter.setItems(list)
        }
    }

    /**
     * A loan bind success closes the page with RESULT_OK and no data; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoanBindCardSuccessEvent(event: FqgBindCardSuccessEvent?) {
        event ?: return
        setResult(Activity.RESULT_OK)
        finish()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickBindResultEvent(event: QuickBindResultEvent?) {
        event ?: return
        // Nothing happens unless cardId parses as a Long; a missing or non-numeric id leaves the
        // page open.
        event.cardId?.toLongOrNull()?.let {
            // Only the pay source also broadcasts a BindBankCardResult; its card carries nothing
            // but the parsed id.
            if (TextUtils.equals(viewModel.source, QuickBindSource.SOURCE_PAY.source)) {
                // 收银台，需要发送事件
                val quickBindCardResultEvent = BindBankCardResult(
                    bankCardToken = event.bankCardToken.orEmpty(),
                    boundCard = BankCardInfo(
                        cardId = it,
                    ),
                    businessCode = event.businessCode,

                    )
                EventPoster.getInstance().post(quickBindCardResultEvent)
            }
            // Every accepted result returns the token and the SMS flag as extras, using empty
            // strings when they are null.
            val intent = Intent()
            intent.putExtra("bindPayToken", event.bankCardToken.orEmpty())
            intent.putExtra("needAutoPopSms", event.needAutoPopSms.orEmpty())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

}
