/*
 * Shows every pending repayment bill for one fund channel in a list whose first row is a yearly
 * summary and whose other rows are monthly bills. The channel code arrives in the intent extras.
 * The bills are fetched through BillFacade, both at start and whenever a RepaySuccessEvent arrives
 * on the event bus. The toolbar starts opaque white with black text and switches to transparent
 * with white text once a result is shown. Scrolling the list also scrolls the background view by
 * the same amount.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.applystatus.BillFacade
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.du_mall_address.activity.SwitchingClickListener
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsFinancialAllPendingRepaymentBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.model.PendingRepaymentBillItem
import com.torveria.duapp.modules.financialstagesdk.model.RepayAllYearBillResultModel
import com.torveria.duapp.modules.financialstagesdk.model.RepaySuccessEvent
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.PendingRepaymentBillAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.PendingRepaymentViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.setScrollViewCallbacks
import com.torveria.duapp.modules.financialstagesdk.utils.StatusBarUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ToolbarStyleProperty
import com.torveria.duapp.modules.financialstagesdk.utils.extension.OvalOutlineProvider
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.utils.StatusBarUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllPendingRepaymentBillActivity : BaseCoreActivity() {

    lateinit var binding: ActivityFsFinancialAllPendingRepaymentBinding

    private var fundChannelCode: String? = null

    private val viewModel by viewModels<PendingRepaymentViewModel>()

    private var yearBillResult: RepayAllYearBillResultModel? = null

    private lateinit var adapter: PendingRepaymentBillAdapter

    /**
     * Inflates with attachToRoot always false and ignores the caller's flag; the returned binding
     * is the one kept in the field.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = ActivityFsFinancialAllPendingRepaymentBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onRetry() {
        loadRepayBills()
    }

    /**
     * The callback's second argument is true only until the first non-null result is stored, so a
     * pull-to-refresh or event-driven reload passes false. The adapter must already be assigned in
     * initData before a success arrives, or reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun loadRepayBills() {
        BillFacade.getRepayAllYearBillInfo(
            fundChannelCode,
            object : BaseCoreListenerCallback<RepayAllYearBillResultModel>(
                this,
                yearBillResult == null
            ) {
                override fun onBzError(bzError: SimpleErrorMsg<RepayAllYearBillResultModel>?) {
                    super.onBzError(bzError)
                    binding.smartLayout.A(false)
                }

                // A null model leaves the list and toolbar as they were.
                override fun onSuccess(model: RepayAllYearBillResultModel?) {
                    super.onSuccess(model)
                    binding.smartLayout.A(false)
                    if (model != null) {
                        yearBillResult = model
                        // Builds the rows as type 1 for the header, carrying the whole result,
                        // then type 0 for each month. For example, three monthly bills give four
                        // rows.
                        val itemList = ArrayList<PendingRepaymentBillItem>()
                        itemList.add(PendingRepaymentBillItem(1, yearBillResult))
                        if (!model.monthlyBillList.isNullOrEmpty()) {
                            model.monthlyBillList.forEach {
                                itemList.add(PendingRepaymentBillItem(0, repayAllMonthlyBillResult = it))
                            }
                        }
                        // Replaces the whole list rather than appending, so a reload never
                        // duplicates rows.
                        adapter.items.apply {
                            clear()
                            addAll(itemList)
                        }
                        adapter.notifyDataSetChanged()
                        showEmpty()

                        binding.toolbar.apply {
                            navigationIcon?.mutate()?.setTint(ContextCompat.getColor(context, 2131100482))
                        }

                        // 0xffffffff is a Long literal in Kotlin, so toInt() is needed to get the
                        // ARGB int -1, which is opaque white. 0x00000000 is fully transparent.
                        binding.toolbar.setTitleTextColor(0xffffffff.toInt())
                        binding.toolbar.setBackgroundColor(0x00000000)
                        binding.proxyStatusBar.setBackgroundColor(0x00000000)
                        // Passes false here, the opposite of the true set in setupStatusBar and
                        // initData, to suit the transparent toolbar.
                        StatusBarUtils.setStatusBarDarkMode(window, false)
                    }
                }
            }
        )
    }

    /**
     * Receives events only because shouldRegisterEventBus returns true. It runs on the main
     * thread, so it can call loadRepayBills directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsSCEvent) {
        // Other FsSCEvent types are ignored.
        if (event is RepaySuccessEvent) {
            loadRepayBills()
        }
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        loadRepayBills()
    }

    override fun setupStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, binding.toolbar)
        StatusBarUtils.setStatusBarDarkMode(window, true)
        StatusBarUtil.setHeightToStatusBar(binding.proxyStatusBar)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Stays null if the extra is missing, and the null value is passed unchanged to the view
        // model and to the bill request.
        fundChannelCode = intent.getStringExtra("fundChannelCode")
        viewModel.fundChannelCode = fundChannelCode
        binding.toolbar.setNavigationOnClickListener(SwitchingClickListener(this, 1))
        binding.toolbar.outlineProvider = OvalOutlineProvider()
        binding.billList.layoutManager = LinearLayoutManager(this)
        adapter = PendingRepaymentBillAdapter()
        binding.billList.adapter = adapter
        // Registers a scroll-callback listener bound to this activity, separate from the
        // RecyclerView listener added below.
        binding.billList.setScrollViewCallbacks(PendingRepaymentScrollListener(this))

        binding.toolbar.apply {
            navigationIcon?.mutate()?.setTint(ContextCompat.getColor(context, 2131100217))
        }

        // This is the starting style before any result. A successful load later switches it to
        // transparent with white text.
        binding.toolbar.setTitleTextColor(0xff000000.toInt())
        binding.toolbar.setBackgroundColor(0xffffffff.toInt())
        binding.proxyStatusBar.setBackgroundColor(0xffffffff.toInt())
        StatusBarUtils.setStatusBarDarkMode(window, true)

        /**
         * 设置下拉刷新
         */
        binding.smartLayout.B = true
        binding.smartLayout.s(false)
        binding.smartLayout.setPrimaryColor(Color.TRANSPARENT)
        // The refresh/load-more callback receives this activity.
        binding.smartLayout.setDuRefreshLoadMoreListener(PendingRepaymentCallback(this))

        binding.billList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }

            // Scrolls bgLoading by the list's own dx and dy, so the background view moves in step
            // with the content.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                binding.bgLoading.scrollBy(dx, dy)
            }
        })
    }

    /**
     * Reads and writes go through a ToolbarStyleProperty bound to this activity, not a backing
     * field.
     */
    private var isDarkBar: Boolean by ToolbarStyleProperty(this)


}
