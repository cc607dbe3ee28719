/*
 * Shows a paged list of sell-out records for one spuId. initData attaches the adapter, divider and
 * exposure helper to the RecyclerView and installs the refresh and load-more listener. initView2
 * starts the first fetch and observes the view model's page results and load status. A refresh
 * replaces all rows with the record model itself as a header, then appends its sellingSpuDto
 * entries. A footer row follows once lastId is zero or below. onResume sends a page-view event
 * carrying the spu id.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.api.observeLoadStatus
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.seller.model.BeingSellFootModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellingSpuDtoModel
import com.torveria.duapp.modules.du_mall_common.seller.view.BeingSellFootView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySellOutRecordBinding
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellOutRecordModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.vm.SellOutRecordViewModel
import app.callbacks.VisibilityAdapter
import app.display.ScreenUtils

/**
 * 售出历史
 */
@Route(path = "/order/sellOutRecord")
class SellOutRecordActivity : BaseLeftBackActivity() {
    /**
     * spu id
     */
    @Autowired(name = "spuId")
    @JvmField
    var spuId = 0L

    /**
     *  竞价类型
     */
    @Autowired(name = "biddingType")
    @JvmField
    var biddingType = 0

    /**
     *  是否来自95一口价列表
     */
    @Autowired(name = "bidFrom95Flag")
    @JvmField
    var bidFrom95Flag = false

    /**
     * Assigned only in createViewBinding, so initData and the observers in initView2 throw
     * UninitializedPropertyAccessException if they touch it before that call.
     */
    private lateinit var binding: ActivitySellOutRecordBinding

    @Autowired(name = "bidTypeName")
    @JvmField
    var bidTypeName = ""

    /**
     * Null until initData creates it; the success callback uses a safe call, so results that
     * arrive earlier skip it.
     */
    var exposureHelper: MallModuleExposureHelper? = null

    /**
     * viewModel
     */
    private val viewModel by viewModels<SellOutRecordViewModel>()
    /**
     * Built on first access, which is the adapter assignment in initData. The row view is chosen
     * by model class: the whole SellOutRecordModel becomes the header, each SellingSpuDtoModel
     * becomes a record row, and BeingSellFootModel becomes the footer.
     */
    val adapter by lazy {
        DuModuleAdapter(0).apply {
            delegate.registerView(SellOutRecordModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
                SellOutRecordSpuItemView(
                    context = parent.context
                )
            }
            delegate.registerView(
                SellingSpuDtoModel::class.java, 1, null, -1, true, null, null, null, null
            ) { parent: ViewGroup ->
                SellOutRecordItemView(
                    context = parent.context
                )
            }
            delegate.registerView(
                BeingSellFootModel::class.java, 1, null, -1, true, null, null, null, null
            ) { parent: ViewGroup ->
                BeingSellFootView(
                    context = parent.context
                )
            }
        }
    }

    /**
     * The first fetchData(true) is issued before the observers are registered, so delivery of its
     * result relies on the LiveData in pageResult and loadStatus replaying its latest value.
     */
    override fun initView2() {
        viewModel.fetchData(true)
        observePageResult(
            liveResult = viewModel.pageResult,
            activity = this,
            success = { result ->
                onLoadMore()
                val model = result.data as SellOutRecordModel
                val list: List<SellingSpuDtoModel>? = model.sellingSpuDto
                if (result.isRefresh) {
                    // An empty first page shows the empty view, turns off load-more and returns
                    // before the adapter is touched, so no header or footer is added.
                    if (list.isNullOrEmpty()) {
                        showEmpty()
                        binding.smartLayout.setEnableLoadMore(false)
                        return@observePageResult
                    }
                }
                if (result.isRefresh) {
                    // Only a refresh resets the rows. A load-more page appends its entries after
                    // the existing rows, and a footer is appended whenever lastId is zero or
                    // below.
                    adapter.setItems(arrayListOf(model))
                }
                adapter.appendItems(list ?: emptyList())
                if (model.lastId <= 0 && adapter.items.isNotEmpty()) {
                    //补充一条footView
                    adapter.appendItems(listOf(BeingSellFootModel(showText = true, content = model.bottomDesc)))
                }
                exposureHelper?.setSuspended(result.isRefresh)
            },
            onError = { result ->
                if (adapter.items.isEmpty()) {
                    // Runs only when no rows are shown. With rows already listed, an error leaves
                    // them in place.
                    if (result.isEmpty) {
                        showEmpty()
                    } else {
                        onRefresh2()
                    }
                }
            }
        )
        // The observer passes isRefresh and hasMoreData to finishLoading to end the matching
        // indicator. Footer-follow is switched off whenever more data exists and is never switched
        // back on here.
        observeLoadStatus(
            liveResult = viewModel.loadStatus, activity = this
        ) { result ->
            binding.smartLayout.finishLoading(result.isRefresh, result.hasMoreData)
            if (result.hasMoreData) {
                binding.smartLayout.setEnableFooterFollowWhenNoMoreData(false)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                context = this,
                orientation = 0,
                color = ContextCompat.getColor(this, R.color.du_button_core_fill_gray),
                dividerSize = ScreenUtils.dpToPx(8),
            )
        )
        // The helper tracks exposure of adapter rows on this RecyclerView. Each refresh result
        // suspends it and each load-more result resumes it.
        exposureHelper = MallModuleExposureHelper(this, binding.recyclerView, adapter, false)
        binding.smartLayout.setEnableAutoLoadMore(true)
        binding.smartLayout.setEnableRefresh(true)
        // A true flag calls fetchData(true), the same call initView2 uses for the first page. A
        // false flag calls fetchData(false).
        binding.smartLayout.setDuRefreshLoadMoreListener(object : VisibilityAdapter() {
            override fun setVisible(isRootVisible: Boolean) {
                if (isRootVisible) viewModel.fetchData(true)
                else viewModel.fetchData(false)
            }
        })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The inflated view always ignores attachToParent and passes false. The binding is kept
        // for the other methods.
        binding = ActivitySellOutRecordBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Reads spuId from the view model (the routed "spuId" extra), null when it is absent.
        val spuIdValue = viewModel.spuId
        // The map is created with capacity 8 but holds one entry. That entry is spu_id, which may
        // be null, and it is sent with the page-view event each time the screen resumes.
        val map = ArrayMap<String, Any?>(8)
        map["spu_id"] = spuIdValue
        SensorTracker.track("trade_sell_pageview", "3873", "", map)
    }
}
