/*
 * Shows the details of one transfer, identified by allocationNo, in a refreshable RecyclerView
 * backed by a DuModuleAdapter. createViewBinding fills binding. Then initView wires
 * pull-to-refresh and initData registers one view factory per model type, attaches the list and
 * the customer-service view, and starts the first load. loadData sends allocationNo and the lastId
 * cursor to DepositRequests.getTransferDetail, and DepositTransferDetailCallback receives the
 * result. onCreate, onStart and onResume go through DepositTransferDetailActivity_boostWeave,
 * which times the matching invoke* method, and that method runs the superclass step.
 */
package com.torveria.duapp.modules.depositv2.module.transfer

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.seller_homes.scan.view.ScanCallbackAdapter
import com.torveria.duapp.modules.deposit.databinding.ActivityDepositTransferDetailBinding
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFCallback
import com.torveria.duapp.modules.depositv2.module.transfer.model.SkuModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferInfoModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferInfoView
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferParkModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferParkView
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSkuView
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSpuModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSpuView
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferStatusModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferStatusView
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferTitleModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferTitleView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.router.model.KfChatOption
import app.loadmore.LoadMorePresenter

/**入库调拨-调拨详情
 */
@Route(path = "/deposit/DepositTransferDetailPage")
class DepositTransferDetailActivity : BaseLeftBackActivity() {
    /**
     * Only createViewBinding assigns this; initView and initData use it with !!, so both throw if
     * they run before binding is created.
     */
    var binding: ActivityDepositTransferDetailBinding? = null
    @JvmField
    var loadHelper: LoadMorePresenter? = null
    @JvmField
    val adapter: DuModuleAdapter = DuModuleAdapter()
    /**
     * Paging cursor sent with each detail request. loadData resets it to "" whenever isRefresh is
     * true, so a refresh always starts from the first page.
     */
    @JvmField
    var lastId: String? = ""

    /**
     * Filled from the intent extra by the Autowired injector and stays null when that extra is
     * absent. It is used as the detail request id, as the customer-service orderNo and as
     * page_content_id, which becomes "" when null.
     */
    @Autowired
    @JvmField
    var allocationNo: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Only pull-to-refresh is handled here; paging by scroll is off in this layout and also in
        // the LoadMorePresenter set up in initData.
        binding!!.smartLayout.setEnableLoadMore(false)
        binding!!.smartLayout.setDuRefreshListener(DepositTransferDetailRefreshListener(this))
    }

    /**
     * Leaving the foreground triggers a full reload with the cursor reset to "".
     */
    override fun onLeaveForeground() {
        loadData(true)
    }

    /**
     * The weave runs invokeOnCreate between two clock reads, so super.onCreate still runs, just
     * inside the timing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DepositTransferDetailActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        DepositTransferDetailActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DepositTransferDetailActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    // 以下方法由 DepositTransferDetailActivity_boostWeave 计时包装后调用
    fun invokeOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The pageview is sent on every resume, after super.onResume, so a page returned to from
     * another screen is counted again.
     */
    fun invokeOnResume() {
        super.onResume()
        SensorTracker.track(
            "trade_common_pageview",
            "2009",
            "",
            ArrayMap<String, Any?>(8).apply { put("page_content_id", allocationNo ?: "") }
        )
    }

    fun invokeOnStart() {
        super.onStart()
    }

    /**
     * With isRefresh true, lastId is cleared before the request; with false, the current cursor is
     * sent unchanged.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            lastId = ""
        }
        DepositRequests.getTransferDetail(
            allocationNo,
            lastId,
            DepositTransferDetailCallback(this, isRefresh, adapter.items.isNullOrEmpty())
        )
    }

    /**
     * The inflated layout is always created with attachToParent false, whatever value the caller
     * passes.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ActivityDepositTransferDetailBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData() {
        // Each registerView call maps one model class to a view factory, so every item the adapter
        // holds must be one of these six model types to be displayed. All six calls use the same
        // extra arguments.
        adapter.apply {
            delegate.registerView(
                DepositTransferStatusModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                DepositTransferStatusView(this@DepositTransferDetailActivity)
            }
            delegate.registerView(
                DepositTransferParkModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                DepositTransferParkView(this@DepositTransferDetailActivity)
            }
            delegate.registerView(
                DepositTransferTitleModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                DepositTransferTitleView(this@DepositTransferDetailActivity)
            }
            delegate.registerView(
                DepositTransferSpuModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                DepositTransferSpuView(this@DepositTransferDetailActivity)
            }
            delegate.registerView(
                SkuModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                DepositTransferSkuView(this@DepositTransferDetailActivity)
            }
            delegate.registerView(
                DepositTransferInfoModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                DepositTransferInfoView(this@DepositTransferDetailActivity)
            }
        }
        binding!!.recyclerTransferDetail.adapter = adapter
        binding!!.apply {
            // The presenter is attached to the list but turned off at once, which matches the
            // disabled load-more on the refresh layout.
            val mLoadHelper =
                LoadMorePresenter.create(ScanCallbackAdapter(this@DepositTransferDetailActivity), 5)
            loadHelper = mLoadHelper
            mLoadHelper.attach(recyclerTransferDetail)
            mLoadHelper.loadMoreEnabled = false
        }
        // The chat option must be set before getKFInfo, because DepositKFCallback gets this same
        // view and context to fill in once the info arrives.
        binding!!.kfView.apply {
            kfChatOption = KfChatOption().apply {
                sourceId = "10009"
                orderNo = allocationNo
            }
            DepositRequests.getKFInfo(
                DepositKFCallback(
                    this,
                    context
                )
            )
        }
        // Runs last, after the adapter is registered and attached, so the first result always has
        // views to bind to.
        loadData(true)
    }
}
