/*
 * Shows bills as a tabbed pager with one page per bill status, plus a channel filter row, a search
 * icon and a payment-settings tip bar. initData uses the `binding` field, which createViewBinding
 * assigns, so createViewBinding has to run first. initData then wires the listeners and fills the
 * pager adapter. initView2 requests payment settings and shares the result through
 * BillListViewModel. Selecting a page stores its index, hides the channel filter and sends a
 * tracking event. Setting needCheckPayment to true makes the next onRestart repeat the
 * payment-setting request.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.putNonEmpty
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.MallTabLayout
import com.torveria.duapp.modules.tcc.adapter.BillListPagerAdapter
import com.torveria.duapp.modules.tcc.databinding.ActivityBillListBinding
import com.torveria.duapp.modules.tcc.model.BillChannelItem
import com.torveria.duapp.modules.tcc.model.BillStatusItem
import com.torveria.duapp.modules.tcc.view.BillChannelFilterView
import com.torveria.duapp.modules.tcc.viewmodel.BillListViewModel

@Route(extPath = ["/tcc/BillListActivity", "/pay/merchant/BillListActivity"])
class BillListActivity : BaseLeftBackActivity() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Tabs in pager order. When a tab's page is selected, its status is sent as top_tab_id; the
     * first entry has a null status, so only its title is sent.
     */
    private val billStatusItems = arrayOf(
        BillStatusItem(null, 2131756941.getStringRes()),
        BillStatusItem(1, 2131756942.getStringRes()),
        BillStatusItem(4, 2131756943.getStringRes()),
        BillStatusItem(3, 2131756945.getStringRes()),
    )

    /**
     * Options handed to channelFilterView. Only the first one, whose channel is null, passes true
     * as its third argument.
     */
    private val billChannelItems = arrayOf(
        BillChannelItem(null, 2131756941.getStringRes(), true),
        BillChannelItem(1, 2131756898.getStringRes()),
        BillChannelItem(2, 2131756946.getStringRes()),
        BillChannelItem(3, 2131756947.getStringRes()),
    )

    private val viewModel by viewModels<BillListViewModel>()
    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity and survives
     * configuration changes; it is created on first access.
     */
    val selectedChannel by lazy {
        ViewModelProvider(this).get(BillChannelItem::class.java)
    }
    /**
     * Index of the selected page. Because it starts at 1, initData opens the pager on the second
     * tab (status 1), and onPageSelected keeps it in step afterwards.
     */
    private var currentPosition = 1
    private lateinit var pagerAdapter: BillListPagerAdapter
    /**
     * Assigned inside createViewBinding; reading it before that throws.
     */
    lateinit var binding: ActivityBillListBinding

    // 为 true 时，onRestart 重新请求支付设置
    @JvmField var needCheckPayment: Boolean? = null

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared before the request so that one restart triggers at most one reload;
        // both null and false skip the reload.
        if (needCheckPayment == true) {
            needCheckPayment = false
            initView2()
        }
    }

    override fun initView2() {
        // Requests payment settings with the argument 3. A null model leaves the tip bar and the
        // ViewModel unchanged, and failures are handled by the callback's base class.
        MallCommonApi.checkPaymentSetting(3, object : ToastErrorCallback<PaymentSettingModel>(this) {
            override fun onSuccess(model: PaymentSettingModel?) {
                model?.let {
                    viewModel.paymentSettingModel.value = it
                    // The tip bar is shown only for a non-empty hint; a null or "" hint hides it,
                    // although the click listener is still attached.
                    val isShow = !it.hint.isNullOrEmpty()
                    binding.containerLayout.visibility = if (isShow) View.VISIBLE else View.GONE
                    binding.secondTextView.text = it.hint.orEmpty()
                    binding.containerLayout.setOnClickListener(BillListPaymentClickListener(this@BillListActivity, model))
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        title = 2131756948.getStringRes()
        // The search icon opens the bill search page.
        binding.imageView.setOnClickListener { ARouter.getInstance().build("/tcc/BillSearchActivity").navigation(this) }
        binding.channelFilterView.apply {
            val items = billChannelItems.asList()
            listener = BillChannelSelector(this@BillListActivity)
            adapter.setItems(items)
        }
        binding.firstTextView.setOnClickListener(BillListClickListener(this))
        pagerAdapter = BillListPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // 切换页面都先隐藏，再由具体请求的返回筛选条件来判断是否显示
                binding.channelFilterView.visibility = View.GONE

                // 切换tab 埋点
                val params = ArrayMap<String, Any>(8)
                // For example, selecting index 2 sends top_tab_id 4 with that tab's title, while
                // selecting index 0 sends only top_tab_title.
                if (billStatusItems[currentPosition].status != null) {
                    params.putNonEmpty("top_tab_id" to billStatusItems[currentPosition].status!!)
                }
                params.putNonEmpty("top_tab_title" to billStatusItems[currentPosition].name)

                SensorTracker.track("trade_sell_pageview", "336", "", params)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Items are replaced rather than appended, so the adapter holds exactly the four status
        // tabs before notifyDataSetChanged. The current item and the tab layout are set only after
        // this, once the pager has pages.
        pagerAdapter.items.apply {
            clear()
            addAll(billStatusItems.asList())
        }
        pagerAdapter.notifyDataSetChanged()
        binding.viewPager.currentItem = currentPosition
        binding.tabLayout.tabMaxLines = 1
        binding.tabLayout.setUpViewPager(binding.viewPager)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // The view is inflated without being attached to container, whatever attachToRoot is.
        val view = inflater.inflate(2131492916, container, false)
        // 逐个查找必需的子 View，缺失时按资源名抛出异常
        var missingId = R.id.channelFilterView
        // missingId is updated before each lookup. When a lookup returns null, return@run leaves
        // the block with that view's ID still set; a missing ivSearch, for example, leaves
        // R.id.ivSearch for the exception below.
        run {
            val channelFilterView =
                ViewBindings.findChildViewById<BillChannelFilterView>(view, R.id.channelFilterView) ?: return@run
            missingId = R.id.ivSearch
            val ivSearch = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSearch) ?: return@run
            missingId = R.id.ll_tips
            val llTips = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_tips) ?: return@run
            missingId = R.id.rl_toolbar
            // rl_toolbar and toolbar are only checked for presence; neither is passed to the
            // binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rl_toolbar) ?: return@run
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<MallTabLayout>(view, R.id.tabLayout) ?: return@run
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
            missingId = R.id.tvFilter
            val tvFilter = ViewBindings.findChildViewById<TextView>(view, R.id.tvFilter) ?: return@run
            missingId = R.id.tvTip
            val tvTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvTip) ?: return@run
            missingId = R.id.vpBill
            val vpBill = ViewBindings.findChildViewById<ViewPager>(view, R.id.vpBill) ?: return@run
            // On success this returns from the whole function and stores the binding in the field;
            // the root must be a LinearLayout, or the cast throws.
            return ActivityBillListBinding(
                view as LinearLayout, channelFilterView, ivSearch, llTips, tabLayout, tvFilter, tvTip, vpBill
            ).also { binding = it }
        }
        // Reached only after a failed lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
