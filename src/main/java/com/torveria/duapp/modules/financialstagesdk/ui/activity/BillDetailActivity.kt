package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidCashierClickListener
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsFinancialBillDetailBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.helper.DialogPageContext
import com.torveria.duapp.modules.financialstagesdk.model.BillDetailResult
import com.torveria.duapp.modules.financialstagesdk.model.RepaySuccessEvent
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.event.AutoBillInstallmentSuccessEvent
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.BillDetailAdapter
import com.torveria.duapp.modules.financialstagesdk.utils.extension.setScrollViewCallbacks
import com.torveria.duapp.modules.financialstagesdk.utils.WindowUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.OvalOutlineProvider
import app.applystatus.BillDetailRequests
import com.torveria.duapp.common.utils.StatusBarUtil
import app.resource.ResourceStrings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bill detail screen for one year, month and fund channel. Every load goes through
 * refreshListener, whether on first open, retry, a new intent, an adapter callback or a success
 * event, so the three period fields always hold the values of the latest request.
 */
@Route(path = "/financial_stage/billDetailPage")
class BillDetailActivity : BaseCoreActivity() {

    companion object {

        /**
         * Starting value for year and month, and the fallback onNewIntent uses when an extra is
         * absent.
         */
        private const val DEFAULT_VALUE = 0
    }

    @Autowired(name = "fundChannelCode")
    @JvmField
    var fundChannelCode: String? = null

    /**
     * Nullable, and refreshListener only overwrites it with a non-null argument, so passing null
     * keeps the current value.
     */
    @Autowired(name = "year")
    @JvmField
    var year: Int? = DEFAULT_VALUE

    @Autowired(name = "month")
    @JvmField
    var month: Int? = DEFAULT_VALUE

    /**
     * Assigned only in createViewBinding; the later !! reads depend on that having run first.
     */
    @JvmField internal var binding: ActivityFsFinancialBillDetailBinding? = null

    @JvmField internal var adapter: BillDetailAdapter? = null

    /**
     * While this is null, refreshListener asks for the request to show loading.
     */
    @JvmField var billDetailResult: BillDetailResult? = null

    val billDetailDialogHelper by lazy {
        DialogPageContext(this)
    }

    /**
     * Built on first read, and only if the activity is not destroyed or finishing. lazy caches
     * that first result, null included. Items are keyed 0, 1 and 2, a cancel entry is added, and
     * the listener gets both the dialog and this activity.
     */
    val moreMenuDialog by lazy {
        if (!isDestroyed && !isFinishing) {
            val dialog = FsBottomListDialog(this)
            dialog.addItem(0, getString(2131755678))
            dialog.addItem(1, getString(2131757281))
            dialog.addItem(2, ResourceStrings.getString(2131755494))
            dialog.showCancel()
            dialog.listener = BillDetailOptionListener(dialog, this)
            dialog
        } else {
            null
        }
    }


    /**
     * Merges the arguments into the fields, then requests with the fields, not the arguments. For
     * example, calling it with (null, 5) keeps the current year and sets month to 5. The adapter
     * also receives this lambda, so it can reload the list for another period.
     */
    private val refreshListener: (Int?, Int?) -> Unit = { year: Int?, month: Int? ->
        year?.let {
            this.year = it
        }
        month?.let {
            this.month = it
        }
        val showLoading = billDetailResult == null
        BillDetailRequests.INSTANCE.getBillDetailData(
            this.year, this.month, fundChannelCode,
            BillDetailCallback2(this, showLoading)
        )
    }

    /**
     * Repeats the last request with the unchanged period and channel.
     */
    override fun onRetry() {
        refreshListener(year, month)
    }

    /**
     * Hides the more-menu button and paints the toolbar and the status-bar spacer opaque white in
     * ARGB.
     */
    fun resetLayoutStyle() {
        binding!!.run {
            // 默认隐藏更多菜单按钮
            menuMore.visibility = View.GONE
            toolbar.setBackgroundColor(0xFFFFFFFF.toInt())
            proxyStatusBar.setBackgroundColor(0xFFFFFFFF.toInt())
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflates with attachToParent false whatever the argument says, and keeps the binding for
        // the other methods.
        return ActivityFsFinancialBillDetailBinding.inflate(inflater, parent, false).also {
            binding = it
        }
    }

    /**
     * Reloads the bill for the current period.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutoBillInstallmentSuccessEvent) {
        initView()
    }

    /**
     * Missing extras become DEFAULT_VALUE for year and month. A null intent sets year, month and
     * fundChannelCode to null. The bill is then reloaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        year = intent?.getIntExtra("year", DEFAULT_VALUE)
        month = intent?.getIntExtra("month", DEFAULT_VALUE)
        fundChannelCode =  intent?.getStringExtra("fundChannelCode")
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page logs another page view.
        FinancialStageKit.config.eventTracker?.trackEvent(null, "finance_app_pageview", "2346")
    }

    /**
     * Needed so both onEvent handlers receive posts.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Reload with the current fields, without changing the period.
     */
    override fun initView() {
        refreshListener(year, month)
    }

    override fun setupStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, binding!!.toolbar)
        WindowUtils.setStatusBarDarkIcon(this.window, true)
        // Sizes the spacer view to the status bar height, so toolbar content sits below it under
        // the translucent full-screen layout.
        StatusBarUtil.setHeightToStatusBar(binding!!.proxyStatusBar)
        // 调整导航图标的颜色
        binding!!.toolbar.apply {
            // mutate() gives this icon its own drawable state, so the tint does not reach other
            // users of the same drawable.
            navigationIcon?.mutate()?.setTint(
                ContextCompat.getColor(
                    context,
                    2131100217
                )
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding!!.run {
            toolbar.setNavigationOnClickListener(BillDetailBackClickListener(this@BillDetailActivity))
            menuMore.setOnClickListener(BidCashierClickListener(this@BillDetailActivity, 1))
            toolbar.outlineProvider = OvalOutlineProvider()
            // recyclerView
            billList.layoutManager = LinearLayoutManager(this@BillDetailActivity)
            // Shares refreshListener with the adapter so it can trigger reloads.
            adapter = BillDetailAdapter(refreshListener)
            billList.adapter = adapter
            billList.setScrollViewCallbacks(BillDetailScrollListener(this@BillDetailActivity))
            // Runs after the listeners are set, so the menu starts hidden.
            resetLayoutStyle()

            // 上拉加载更多
            smartLayout.setEnableLoadMore(true)
            // 下拉触发事件禁用
            smartLayout.setEnableRefresh(false)
            smartLayout.setPrimaryColor(Color.TRANSPARENT)
            smartLayout.setDuRefreshLoadMoreListener(BillDetailCallback(this@BillDetailActivity))
            // 列表滚动时同步滚动加载背景
            billList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // scrollBy applies the same deltas, so the background's offset keeps pace with
                    // the list's total scroll.
                    binding!!.bgLoading.scrollBy(dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsSCEvent) {
        // Only RepaySuccessEvent causes a reload; other FsSCEvent types are ignored.
        if (event is RepaySuccessEvent) {
            initView()
        }
    }
}
