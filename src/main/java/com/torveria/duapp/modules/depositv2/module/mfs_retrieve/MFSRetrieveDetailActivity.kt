/*
 * Shows a detail page built from a module list, a bottom button bar and a kf entry, all fed by
 * MFSRetrieveDetailViewModel. initData maps each model class to a view factory in the adapter, so
 * every item the view model posts to dataList is drawn by the view registered for its class. It
 * then wires the bottom buttons and observes pageResult, kfOptionData, dataList and buttonList.
 * Loading always goes through viewModel.fetchData, which is called on first view setup, after a
 * successful result for request 1002, when the page leaves the foreground, and from the status
 * view's refresh listener. initData reads binding, so createViewBinding must have run before it.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.deposit.databinding.ActivityMfsRetrieveDetailBinding
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFCallback
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveSkuView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveSpuView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailExpressView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailFeeInfoView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailInfoView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailLogisticsView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailMoreView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailParkView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailStatusView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.DepositCancelRetrieveButtonHandler
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.DepositPayOrderButtonHandler
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.DepositRetrieveConfirmButtonHandler
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.FeeInfoModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.RetrieveExpandMoreModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.RetrieveParkModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.StatusModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSRetrieveDetailViewModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DeliverTrace
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DetailInfoModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ExpressInfoModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.view.DepositAddressModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.view.DepositDetailAddressView
import com.torveria.duapp.modules.depositv2.module.recaption.model.SkuRetrieveModel
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult

/**
 * ARouter registers this path, so the page can be opened by route string rather than by class.
 */
@Route(path = "/deposit/MfsRetrieveDetailPage")
class MFSRetrieveDetailActivity : BaseLeftBackActivity() {

    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: MFSRetrieveDetailViewModel by viewModels()
    /**
     * Created on first access, which is the registerView calls in initData.
     */
    private val adapter: DuModuleAdapter by lazy {
        DuModuleAdapter()
    }

    /**
     * Assigned only in createViewBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMfsRetrieveDetailBinding

    /**
     * Each time the page leaves the foreground it reloads, and the observers below redraw the list
     * and buttons from the new result.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when request code 1002 returns RESULT_OK; a cancelled result or any other
        // request code leaves the page unchanged.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            viewModel.fetchData()
        }
    }

    /**
     * First load of the page data.
     */
    override fun initView2() {
        viewModel.fetchData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Every registration below passes the same arguments and differs only in model class and
        // factory. The status view is given a refreshListener so it can start a reload itself.
        adapter.delegate.registerView(StatusModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            MFSRetrieveDetailStatusView(this@MFSRetrieveDetailActivity).apply {
                refreshListener = {
                    viewModel.fetchData()
                }
            }
        }

        adapter.delegate.registerView(DeliverTrace::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            MFSRetrieveDetailLogisticsView(this@MFSRetrieveDetailActivity)
        }

        adapter.delegate.registerView(DepositAddressModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            DepositDetailAddressView(this@MFSRetrieveDetailActivity)
        }

        adapter.delegate.registerView(ExpressInfoModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            MFSRetrieveDetailExpressView(this@MFSRetrieveDetailActivity)
        }

        adapter.delegate.registerView(RetrieveParkModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            MFSRetrieveDetailParkView(this@MFSRetrieveDetailActivity)
        }

        adapter.delegate.registerView(ProductModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            DepositMFSRetrieveSpuView(this@MFSRetrieveDetailActivity)
        }

        adapter.delegate.registerView(SkuRetrieveModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            DepositMFSRetrieveSkuView(this@MFSRetrieveDetailActivity)
        }
        adapter.delegate.registerView(RetrieveExpandMoreModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            MFSRetrieveDetailMoreView(this@MFSRetrieveDetailActivity)
        }
        adapter.delegate.registerView(FeeInfoModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            MFSRetrieveDetailFeeInfoView(this@MFSRetrieveDetailActivity)
        }
        adapter.delegate.registerView(DetailInfoModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            MFSRetrieveDetailInfoView(this@MFSRetrieveDetailActivity)
        }

        // Attached after all registrations, so items set later through setItems can be matched to
        // a registered view.
        binding.recyclerContent.adapter = adapter
        // The cancel handler is added with 0 as its last argument, while the pay and confirm
        // handlers use 1. Which buttons appear is decided by buttonList in setButtons.
        binding.bottomBtnView.addButtonHandler(DepositCancelRetrieveButtonHandler(this@MFSRetrieveDetailActivity), null, 0)
        binding.bottomBtnView.addButtonHandler(DepositPayOrderButtonHandler(this@MFSRetrieveDetailActivity), null, 1)
        binding.bottomBtnView.addButtonHandler(DepositRetrieveConfirmButtonHandler(this@MFSRetrieveDetailActivity), null, 1)

        // Takes three callbacks: retry calls onRetry, load-more calls onLoadMore, and the trailing
        // error block updates the placeholder.
        viewModel.pageResult.observeLoadResult(this, {
            onRetry()
        }, {
            onLoadMore()
        }) {
            // A null msg becomes an empty hint, so the placeholder is never given null; onRefresh2
            // then runs in every error case.
            binding.placeholderLayout.setNetworkHintContent(it.msg ?: "")
            onRefresh2()
        }

        // On each option emission, the option is stored on kfView before the kf info request
        // starts, so the callback sees the current option.
        viewModel.kfOptionData.observe(this) { option ->
            val kfView = binding.kfView
            kfView.kfChatOption = option
            // The callback holds both the view and its context, so the request result can be
            // applied to this kfView.
            DepositRequests.getKFInfo(DepositKFCallback(kfView, kfView.context))
        }
        viewModel.dataList.observe(this) {
            // Replaces the whole item list on every emission.
            adapter.setItems(it)
        }
        viewModel.buttonList.observe(this) {
            // Buttons are rebuilt from each buttonList emission and matched to the handlers added
            // above.
            binding.bottomBtnView.setButtons(it)
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflates with attachToRoot false whatever the caller passes, and keeps the result for
        // initData and the observers.
        binding = ActivityMfsRetrieveDetailBinding.inflate(inflater, container, false)
        return binding
    }

}
