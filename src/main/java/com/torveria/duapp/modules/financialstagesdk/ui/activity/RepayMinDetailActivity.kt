/*
 * Shows a repayment detail screen as a list made of a top summary, optional interest records under
 * a title, and a pre-pay entry that starts a minimum-repayment calculation. The three annotated
 * fields are filled from the launching intent's extras by the injector class, and initData then
 * calls fetchDetail. Each successful response rebuilds the shared items list and hands it to the
 * adapter. Loading and error views are switched only while items is still empty, so a failed
 * refresh keeps the list already shown. A MinRepayAllSuccessEvent only marks the page stale, and
 * the refetch waits for the next onResume.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.helper.update.DialogButtonClickListener
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepayDetailMinBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.FsToolbarBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.FeeRecordModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailInterestItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailInterestTitleModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailTopModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinPrePayModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepayMinDetailInterestItemView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepayMinDetailInterestTitleView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepayMinDetailTopView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepayMinPrePayView
import event.bind.MinRepayAllSuccessEvent
import app.applystatus.FinancialStageFacade
import api.model.SimpleErrorMsg
import org.greenrobot.eventbus.Subscribe

@Route(path = "/financial_stage/RepaymentDetailV2")
class RepayMinDetailActivity : BaseCoreActivity() {
    @Autowired(name = "bizOrderNo")
    @JvmField
    var bizOrderNo: String? = null
    @Autowired(name = "fundChannelCode")
    @JvmField
    var fundChannelCode: String? = null
    @Autowired(name = "loanApplyNo")
    @JvmField
    var loanApplyNo: String? = null
    lateinit var binding: ActivityFsRepayDetailMinBinding
    /**
     * Latest successful response, replaced on each success and left unchanged on failure.
     */
    @JvmField var detailResult: RepayMinDetailResultModel? = null
    /**
     * Cleared at the start of every fetch and set from the response, so null or empty means there
     * is no further page to load.
     */
    var lastId: String? = null
    /**
     * Set by the event handler and consumed in onResume, so the refetch runs when the screen is
     * visible again rather than in the background.
     */
    var needsRefresh: Boolean = false

    /**
     * Checks the required child views in layout order before binding, so a broken layout fails
     * with a readable message instead of inside the generated bind call.
     */
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(2131492982, group, false)
        var missingId = R.id.ll_toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.ll_toolbar)
        if (toolbarView != null) {
            FsToolbarBinding.bind(toolbarView)
            missingId = R.id.placeholderLayout
            if (ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.smartLayout
                    val smartLayout = ViewBindings.findChildViewById<DuSmartLayout>(view, R.id.smartLayout)
                    if (smartLayout != null) {
                        binding = ActivityFsRepayDetailMinBinding.bind(view)
                        return binding
                    }
                }
            }
        }
        // Reached only when a check failed; missingId then holds the first absent view, e.g. with
        // the toolbar and placeholder found but no recycler view it holds R.id.recyclerView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onRetry() {
        fetchDetail()
    }

    fun fetchDetail() {
        // Reset so that a failed request leaves it null and onFinish reports that nothing more can
        // be loaded.
        this.lastId = null
        // A null bizOrderNo is sent as an empty string, while loanApplyNo and fundChannelCode are
        // passed on even when null.
        FinancialStageFacade.fetchRepayMinDetail(bizOrderNo ?: "", loanApplyNo, fundChannelCode,
            object : BaseNetCallback<RepayMinDetailResultModel>(this) {
                override fun onBzError(error: SimpleErrorMsg<RepayMinDetailResultModel>?) {
                    super.onBzError(error)
                    val activity = this@RepayMinDetailActivity
                    // The error view replaces the page only on a first load; with rows already
                    // shown, the existing list stays.
                    if (activity.items.isEmpty()) {
                        activity.showErrorView()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    val activity = this@RepayMinDetailActivity
                    // more pages can be loaded only while the server returns a last id
                    activity.binding.smartLayout.finishRefreshAndLoad(!activity.lastId.isNullOrEmpty())
                }

                override fun onStart() {
                    super.onStart()
                    val activity = this@RepayMinDetailActivity
                    if (activity.items.isEmpty()) {
                        activity.showLoadingView()
                    }
                }

                override fun onSuccess(data: RepayMinDetailResultModel?) {
                    super.onSuccess(data)
                    val activity = this@RepayMinDetailActivity
                    // A null body counts as an error even when rows are already on screen.
                    if (data == null) {
                        activity.showErrorView()
                    } else {
                        activity.lastId = data.lastId
                        val items = activity.items
                        // Checked before the list is cleared, so only the first success switches
                        // from the loading view to the data view.
                        if (items.isEmpty()) {
                            activity.showDataView()
                        }
                        activity.detailResult = data
                        items.clear()
                        items.add(RepayMinDetailTopModel(data))
                        // Pre-pay entry when there are no interest records, e.g. preRepay true, no
                        // records and a null lastId gives the two items top and pre-pay; a
                        // non-empty lastId gives only the top item.
                        if (data.preRepay) {
                            val feeRecords = data.feeRecords
                            if (feeRecords.isNullOrEmpty()) {
                                val lastId = data.lastId
                                if (lastId.isNullOrEmpty()) {
                                    items.add(RepayMinPrePayModel(data))
                                }
                            }
                        }
                        val feeRecords = data.feeRecords
                        // With records the layout is top, title, one row per record, then pre-pay,
                        // e.g. two records with preRepay and no lastId give five items; the two
                        // branches exclude each other, so pre-pay is added at most once.
                        if (!feeRecords.isNullOrEmpty()) {
                            items.add(RepayMinDetailInterestTitleModel(data))
                            for (record: FeeRecordModel in feeRecords) {
                                items.add(RepayMinDetailInterestItemModel(record))
                            }
                            // the pre-pay entry follows the interest records
                            if (data.preRepay) {
                                val lastId = data.lastId
                                if (lastId.isNullOrEmpty()) {
                                    items.add(RepayMinPrePayModel(data))
                                }
                            }
                        }
                        // The same list object is passed on every success, after being cleared and
                        // refilled above.
                        activity.adapter.setItems(items)
                    }
                }
            })
    }

    @Subscribe
    fun onMinRepayAllSuccessEvent(event: MinRepayAllSuccessEvent) {
        this.needsRefresh = true
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        fetchDetail()
    }

    /**
     * Shared by the callback and the adapter; its emptiness is used to tell a first load from a
     * refresh.
     */
    val items: ArrayList<Any> = ArrayList()
    val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)

    override fun initView() {
        toolbar?.setNavigationOnClickListener(DialogButtonClickListener(this, 1))
        // Each model class is mapped to a factory for its row view, so items may only hold these
        // four model types.
        this.adapter.delegate.registerView(RepayMinDetailTopModel::class.java, 1, null, -1, true, null, null, null, null) {
            RepayMinDetailTopView(this@RepayMinDetailActivity)
        }
        this.adapter.delegate.registerView(RepayMinPrePayModel::class.java, 1, null, -1, true, null, null, null, null) {
            val activity = this@RepayMinDetailActivity
            val view = RepayMinPrePayView(activity)
            // The pre-pay row reports clicks back with its result model, which drives the
            // calculation below.
            view.setOnForwardRepayClickListener(activity::onForwardRepayClick)
            view
        }
        this.adapter.delegate.registerView(RepayMinDetailInterestTitleModel::class.java, 1, null, -1, true, null, null, null, null) {
            RepayMinDetailInterestTitleView(this@RepayMinDetailActivity)
        }
        this.adapter.delegate.registerView(RepayMinDetailInterestItemModel::class.java, 1, null, -1, true, null, null, null, null) {
            RepayMinDetailInterestItemView(this@RepayMinDetailActivity)
        }
        // Pull-to-refresh and load-more are forwarded through this callback object.
        binding.smartLayout.setDuRefreshLoadMoreListener(RepayMinDetailRefreshCallback(this))
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(this.adapter)
    }

    private fun onForwardRepayClick(model: RepayMinDetailResultModel) {
        FinanceSensorPointMethod.trackForwardRepayClick()
        // The loan numbers come from the clicked model, while the order number and channel come
        // from this activity's route fields; the navigator receives the outcome.
        FinancialStageFacade.minimumCal(model.loanApplyNo, model.fundLoanApplyNo, bizOrderNo, fundChannelCode, false, true,
            RepayMinHawkNavigator(this, model))
    }

    override fun onResume() {
        super.onResume()
        // The flag is false on the first resume, so this does not duplicate the fetch already
        // started by initData.
        if (this.needsRefresh) {
            fetchDetail()
            this.needsRefresh = false
        }
        // A page view is recorded on every resume; nothing is sent when no SDK task is configured.
        FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "4003")
    }
}
