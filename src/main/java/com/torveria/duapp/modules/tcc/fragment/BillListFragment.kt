/*
 * Shows a paged list of bills grouped by month, filtered by the settle status from the arguments,
 * an optional picked year and month, and a channel shared through an activity-scoped object. Every
 * fetch goes through requestBillList, which sends a null cursor when restarting or the server's
 * last lastId when appending. Each response is merged into billItems as a month header (type 1),
 * that month's bill rows (type 0) and a trailing placeholder (type 2), and the whole list is then
 * copied into the adapter. Tapping a month header opens a year-and-month picker limited to the
 * server's current month. A picked date or a channel event restarts the list, and initData also
 * drives an early-collection entry from payment settings.
 */
package com.torveria.duapp.modules.tcc.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.bigkoo.pickerview.TimePickerView
import com.melnetec.seller.R
import com.torveria.duapp.common.base.list.DuListFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.extension.putNonEmpty
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.pinnedHeader.PinnedHeaderItemDecoration
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.WantBuyPageObserver
import com.torveria.duapp.modules.pay.ui.MiniAsync
import com.torveria.duapp.modules.tcc.MerchantConstants
import com.torveria.duapp.modules.tcc.adapter.BillListAdapter
import com.torveria.duapp.modules.tcc.databinding.FragmentBillListBinding
import com.torveria.duapp.modules.tcc.model.BillChannelItem
import com.torveria.duapp.modules.tcc.model.BillItem
import com.torveria.duapp.modules.tcc.model.BillListModel
import com.torveria.duapp.modules.tcc.model.BillMonthIncomeModel
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import com.torveria.duapp.modules.tcc.viewmodel.BillListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date
import api.model.SimpleErrorMsg
import app.router.RouterHelper
import bill.channel.BillChannelHolder

class BillListFragment : DuListFragment() {

    private lateinit var binding: FragmentBillListBinding
    private lateinit var adapter: BillListAdapter
    /**
     * Read once in onCreate and sent with every request; it also decides whether month amounts are
     * hidden and whether the early-collection entry can appear.
     */
    private var settleStatus: Int? = null

    // 年月使用服务端返回的时间
    private var currentYear: Int? = null
    /**
     * Both values are overwritten by every non-null response, but they are only read when the
     * picker is first built, so its range does not follow later responses.
     */
    private var currentMonth: Int? = null

    /**
     * Both stay null until a month is picked, so requests carry no year or month filter and the
     * empty-state month header stays hidden.
     */
    @JvmField var selectedYear: Int? = null
    @JvmField var selectedMonth: Int? = null

    /**
     * Built on the first showDatePicker call and reused afterwards; internal so the confirm and
     * cancel listeners can reach it.
     */
    internal var timePickerView: TimePickerView? = null

    /**
     * Shared with the host activity; only its paymentSettingModel is observed here.
     */
    private val viewModel: BillListViewModel by activityViewModels()

    /**
     * Paging cursor replaced by every successful response; 0 or null means there are no further
     * pages.
     */
    private var lastId: Int? = DEFAULT_INDEX

    /**
     * Fetched from the activity's ViewModelProvider so it is shared within that activity; onEvent
     * writes into it and every request reads its channel.
     */
    private val selectedChannel: BillChannelItem by lazy { ViewModelProvider(context as FragmentActivity)[BillChannelItem::class.java] }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): ViewBinding {
        // Inflated without attaching to the container and kept so later methods can reach the
        // views.
        return FragmentBillListBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when no arguments bundle was given.
        settleStatus = arguments?.getInt("settleStatus")
    }

    override fun refreshData() {
        // Passes refresh=false, so the request sends the lastId cursor and the result is appended
        // to the rows already held.
        requestBillList(false, selectedYear, selectedMonth, selectedChannel.channel)
    }

    override fun loadData() {
        // Passes refresh=true, so the cursor is dropped and both accumulated lists are cleared
        // before merging.
        requestBillList(true, selectedYear, selectedMonth, selectedChannel.channel)
    }

    /**
     * Left empty because the list uses the BillListAdapter installed in initData.
     */
    override fun configureAdapter(adapter: DelegateAdapter) {}

    /**
     * Accumulates rows across pages; each success copies the whole list into the adapter.
     */
    private val billItems = ArrayList<BillItem>()
    /**
     * Months that already have a header row, so a month spanning two pages is headed only once.
     */
    private val monthIncomeItems = ArrayList<BillMonthIncomeModel>()

    private val itemClickAction: (BillItem) -> Unit = { item ->
        if (item.type == 1) {
            // Falls back to January 2021 when the header carries no month.
            showDatePicker(item.billMonthIncomeModel.month?.year ?: 2021, item.billMonthIncomeModel.month?.month ?: 1)
            SensorTracker.track("trade_common_click", "336", "461", ArrayMap<String, String>(8).apply {
                putNonEmpty("button_title" to (item.billMonthIncomeModel.month?.run {
                    when {
                        // The title is a fixed string for the current month, the month plus a
                        // month label within the current year, and otherwise the year, a year
                        // label, the month and a month label.
                        this.currentMonthFlag == true -> getStringRes(2131756958)

                        this.currentYearFlag == true && this.currentMonthFlag != true -> "$month${getStringRes(2131756933)}"

                        else -> "$year${getStringRes(2131756944)}$month${getStringRes(2131756933)}"
                    }
                } ?: ""))
            })
        } else if (item.type == 0) {
            context?.let {
                // Rows without an order number are not navigable.
                if (!item.billDetailModel?.bizOrderNo.isNullOrEmpty()) {
                    RouterBuilder.build(
                        "/tcc/BillOrderDetailActivity",
                        "bizOrderNo",
                        item.billDetailModel?.bizOrderNo.orEmpty(),
                        "sourcePage",
                        "336"
                    ).navigation(it)
                }
            }
        }
    }

    private fun requestBillList(refresh: Boolean, year: Int?, month: Int?, channel: Int?) {
        // Year and month null mean no date filter; channel and settleStatus are passed through
        // unchanged.
        PayMerchantRequest.listBillOrder(
            if (refresh) null else lastId,
            year,
            month,
            channel,
            settleStatus,
            object : LoadingRequestCallback<BillListModel>(this) {
                override fun onFailed(error: SimpleErrorMsg<Any>?) {
                    super.onFailed(error)
                    // The toast shows the server message and still appears when error is null.
                    ToastUtils.showToast(error?.msg)
                    if (refresh) {
                        // A failed restart takes the same path as an empty first page.
                        onRefresh2()
                    } else {
                        // 二次加载
                        if (lastId != DEFAULT_INDEX && lastId != null) {
                            // A set cursor means earlier pages were loaded, so the load-more path
                            // is taken; otherwise the refresh path is used.
                            onLoadMore()
                        } else {
                            onRefresh2()
                        }
                    }
                    updateMonthHeader(false)
                    // lastId is unchanged on failure, so whether more can be loaded still reflects
                    // the last good page.
                    binding.smartLayout.finishLoading(refresh, lastId != DEFAULT_INDEX && lastId != null)
                }

                override fun onSuccess(data: BillListModel?) {
                    super.onSuccess(data)
                    // A null body sets the cursor to null, which ends paging.
                    lastId = data?.lastId
                    val billLastId = data?.lastId
                    // More pages are offered only when the new cursor is neither 0 nor null.
                    binding.smartLayout.finishLoading(refresh, billLastId != DEFAULT_INDEX && billLastId != null)

                    // 未指定年月时不展示月份头部
                    val dataAvailable = (year == null || month == null)

                    if (data == null) {
                        showRetryState()
                        // The header with the picked month shows only when both year and month
                        // were sent.
                        updateMonthHeader(!dataAvailable)
                    } else {
                        currentYear = data.currentYear
                        currentMonth = data.currentMonth

                        val monthIncomes = monthIncomeItems
                        val billItems = billItems
                        // A restart clears both lists so headers and rows are rebuilt from this
                        // page alone.
                        if (refresh) {
                            billItems.clear()
                            monthIncomes.clear()
                        } else {
                            // 二次加载
                            val firstNewMonth = data.merchantMonthIncomeList?.firstOrNull()
                            // 新数据的首个月份已存在时，移除末尾的占位项
                            val repeatMonths = monthIncomes.filter { income ->
                                firstNewMonth?.month?.year == income.month?.year
                                    && firstNewMonth?.month?.month == income.month?.month
                            }
                            // Example: page one ends with March's rows and March's placeholder;
                            // page two starts with March, so that placeholder is removed and the
                            // new March rows continue under the existing header. Only the last row
                            // and the first new month are checked.
                            if (repeatMonths.isNotEmpty() && billItems.isNotEmpty() && billItems[billItems.size - 1].type == 2) {
                                billItems.removeAt(billItems.size - 1)
                            }
                        }
                        // Months are handled in server order, each followed by its bills; bills
                        // whose month is absent from merchantMonthIncomeList are never shown.
                        data.merchantMonthIncomeList?.forEach { monthIncome ->
                            val existMonthIncome = monthIncomes.find { income ->
                                monthIncome.month?.year == income.month?.year &&
                                    monthIncome.month?.month == income.month?.month
                            }
                            // Matching is by year and month only, so a repeated month adds no
                            // second header.
                            if (existMonthIncome == null) {
                                monthIncomes.add(monthIncome)
                                // 待结算的月份不展示月结金额
                                if (settleStatus == MerchantConstants.BillSettleStatus.NOT_SETTLE.status) {
                                    // The model object itself is changed, so the header row built
                                    // next shows no amount.
                                    monthIncome.monthlyAmount = null
                                } else if (settleStatus == MerchantConstants.BillSettleStatus.CANCELLED.status) { // 已取消的月份同样不展示月结金额
                                    monthIncome.monthlyAmount = null
                                }
                                billItems.add(BillItem(1, monthIncome, billItemClickListener = itemClickAction))
                            }

                            // Scans all order details once per month in the response.
                            var monthBills =
                                data.orderDetailList?.filter { bill ->
                                    bill.month?.year == monthIncome.month?.year && bill.month?.month == monthIncome.month?.month
                                }.orEmpty()
                            // Bill rows share their month's income model so the adapter can relate
                            // them to that month.
                            billItems.addAll(monthBills.map { bill -> BillItem(0, monthIncome, bill, itemClickAction) })
                            // 每个月份末尾插入一个占位项
                            billItems.add(BillItem(2, monthIncome))
                        }
                        adapter.run {
                            // Replaces the adapter's contents with the full accumulated list and
                            // rebinds every row.
                            items.clear()
                            items.addAll(billItems)
                            notifyDataSetChanged()
                        }
                        if (billItems.size != 0) {
                            // Any rows hide the empty-state header; none shows the retry state
                            // instead.
                            onLoadMore()
                            updateMonthHeader(false)
                        } else {
                            showRetryState()
                            updateMonthHeader(!dataAvailable)
                        }
                    }
                }
            })
    }

    /**
     * Year and month are 1-based; the picker opens at that month within its fixed range.
     */
    fun showDatePicker(year: Int, month: Int) {
        // 选中日期
        val selectedDate = Calendar.getInstance()
        selectedDate.set(year, month - 1, 1)      // 月份必须-1

        // 筛选日期范围
        if (timePickerView == null) {
            // The range spans twelve months ending at the server's current month: month 5 of year
            // Y gives a start of month 6 of Y−1, and month 12 gives January of Y.
            val startDate = Calendar.getInstance()
            val startYear = if (currentMonth == 12) {
                // 2020 and the later 2021 and 12 defaults apply only if no response has set the
                // current year or month yet.
                currentYear ?: 2020
            } else {
                // 往前追溯一年
                (currentYear ?: 2020) - 1
            }

            val startMonth = if (currentMonth == 12) {
                1
            } else {
                (currentMonth ?: 1) + 1
            }

            // Calendar months are 0-based, hence the −1 on both bounds.
            startDate.set(startYear, startMonth - 1, 1)
            val endDate = Calendar.getInstance()
            endDate.set(currentYear ?: 2021, (currentMonth ?: 12) - 1, 1) // 最后到服务端返回的当前月份

            // Without a context the picker stays null, and the show call below then does nothing.
            timePickerView = context?.let { context ->
                TimePickerView.Builder(context, MiniAsync(this))
                    .setCustomLayout(2131493349, DatePickerViewListener(this)) // 自定义布局
                    .setRangDate(startDate, endDate)
                    .setType(booleanArrayOf(true, true, false, false, false, false)) //显示"年月日时分秒"的其中几项
                    .setLabel(getStringRes(2131756944), getStringRes(2131756933), "", "", "", "")
                    .setItemVisibleCount(7)
                    .setHeadLineColor(ContextCompat.getColor(context, 2131099785))
                    .setCenterTextColor(Color.BLACK)
                    .setGravity(Gravity.CENTER)
                    .setWheelTextSize(2f)
                    .setLabelTextColor(ContextCompat.getColor(context, 2131099921))
                    .isCyclic(false)
                    .build()
            }
        }

        // Set on every call so a reused picker opens at the tapped month.
        timePickerView?.setDate(selectedDate) // 设置默认选中时间
        timePickerView?.show()
    }

    /**
     * The picked month becomes the selection, and the list restarts from its first page.
     */
    fun onDatePicked(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        selectedYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based; +1 matches the 1-based month sent to the server.
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        // Restarts from the first page, keeping the current channel.
        requestBillList(true, selectedYear, selectedMonth, selectedChannel.channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a picker that is still showing is dismissed and dropped; a hidden one keeps its
        // reference.
        if (timePickerView?.isShowing == true) {
            timePickerView?.dismiss()
            timePickerView = null
        }
    }

    private fun updateMonthHeader(showTitle: Boolean) {
        // The header shows the picked year and month and gets a click listener built with this
        // fragment each time it is shown.
        binding.run {
            if (showTitle) {
                llMonthBillEmptyHeader.isVisible = true
                llMonthBillEmptyHeader.findViewById<TextView>(R.id.tvMonth).run {
                    text =  "${selectedYear}${getStringRes(2131756944)}${selectedMonth}${getStringRes(2131756933)}"
                    setOnClickListener(BillDateClickListener(this@BillListFragment))
                }
            } else {
                llMonthBillEmptyHeader.isVisible = false
            }
        }
    }

    /**
     * Runs on the main thread; the new channel is copied into the shared item so later refresh and
     * load requests use it too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BillChannelHolder?) {
        event?.let { holder ->
            selectedChannel.channel = holder.billChannelItem.channel
            selectedChannel.name = holder.billChannelItem.name
            // Restarts the list with the new channel while keeping any picked month.
            requestBillList(true, selectedYear, selectedMonth, holder.billChannelItem.channel)
        }
    }

    // DuListFragment looks its views up in this binding's layout and builds a DelegateAdapter; the list
    // then takes its own manager and adapter here. Its initView, which runs next, loads the first page.
    override fun initData(params: Bundle?) {
        // Runs first so the base class finishes its setup before the list gets its own manager and
        // adapter.
        super.initData(params)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = BillListAdapter(false)
        binding.recyclerView.adapter = adapter
        // Decoration for the month header rows.
        binding.recyclerView.addItemDecoration(PinnedHeaderItemDecoration())
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.paymentSettingModel.observe(viewLifecycleOwner,
            WantBuyPageObserver({ config: PaymentSettingModel ->
                // 仅结算状态为4时展示提前收款入口
                binding.earlyCollectionLayout.visibility =
                    if (settleStatus == 4 && config.repayment?.repaymentCanExposure == true) View.VISIBLE else View.GONE
                // Texts are filled whenever the status is 4, even while the entry is hidden.
                if (settleStatus == 4) {
                    binding.tvEarlyCollectionText.text = config.repayment?.repaymentMessage.orEmpty()
                    binding.btnEarlyCollection.text = config.repayment?.repaymentBtnTitle.orEmpty()
                    if (config.repayment?.repaymentCanExposure == true) {
                        // The URL is captured when this update arrives; a later update sets a new
                        // listener.
                        val url = config.repayment?.repaymentAppUrl.orEmpty()
                        binding.earlyCollectionLayout.setDefaultClickListener { RouterHelper.openUrlWithBundle(context, url, null) }
                    }
                }
            }, 1)
        )
    }

}
