/*
 * Shows a refreshable list of record items for an auto-installment setting page, driven by
 * LiveData on FsAutoStageSettingViewModel. fetchData, initView and the success event all ask the
 * view model to load page data. The observers registered in initData then fill the adapter built
 * in addDelegates, set the toolbar title and switch between the empty, no-network and loading
 * states. The more button opens a bottom list dialog built from the view model's question items,
 * and a successful cancel posts AutoBillInstallmentSuccessEvent and closes the page. The lateinit
 * binding and adapter must be assigned before any observer reads them.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.core.DuCoreListActivity
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAutoStageSettingBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost
import com.torveria.duapp.modules.financialstagesdk.model.AlertInfo
import com.torveria.duapp.modules.financialstagesdk.model.RecordDetailItemModel
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.event.AutoBillInstallmentSuccessEvent
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.FsAutoStageSettingAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDividerItemDecoration
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.FsAutoStageSettingViewModel
import events.EventDispatcher as EventCenter
import app.router.RouterHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/financial_stage/InstallmentReserveDetailPage")
class FsAutoStageSettingActivity : DuCoreListActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes. It is public so the nested action classes can call it.
     */
    val viewModel by viewModels<FsAutoStageSettingViewModel>()
    /**
     * Assigned inside createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFsAutoStageSettingBinding
    private lateinit var adapter: FsAutoStageSettingAdapter
    private var questionDialog: FsBottomListDialog? = null

    override fun shouldRegisterEventBus(): Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Always inflates with attachToRoot false, whatever argument is passed, and stores the
        // result in binding as a side effect of returning it.
        return ActivityFsAutoStageSettingBinding.inflate(inflater, parent, false).apply {
            binding = this
        }
    }


    override fun doRefresh() {
        binding.smartLayout.autoRefresh()
    }

    override fun bindListeners() {
        // The toolbar listeners are set in initData.
    }

    override fun fetchData() {
        viewModel.loadPageData()
    }

    override fun addDelegates(delegateAdapter: DelegateAdapter) {
        adapter = FsAutoStageSettingAdapter().apply {
            statisticsEnabled = true
            // The exposure helper is tied to this activity, so item exposure statistics follow its
            // lifecycle.
            setExposureHelper(DuExposureHelper(this@FsAutoStageSettingActivity), null)
        }
        delegateAdapter.addAdapter(adapter)
    }

    /**
     * MAIN thread mode lets the reload triggered by initView run where views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutoBillInstallmentSuccessEvent) {
        initView()
    }

    override fun initView() {
        viewModel.loadPageData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivCustomer.setDefaultClickListener {
            viewModel.customerServiceUrl?.let {
                RouterHelper.openUrlWithBundle(
                    this,
                    it,
                    null
                )
            }
        }
        binding.ivMore.setDefaultClickListener {
            if (viewModel.moreQuestionItems.isNullOrEmpty()) {
                return@setDefaultClickListener
            }
            if (!isDestroyed && !isFinishing) {
                questionDialog = FsBottomListDialog(this).apply {
                    val trackList = mutableListOf<String>()
                    // The index comes from the full list even when an item without text is
                    // skipped, so dialog indexes match positions in moreQuestionItems. For
                    // example, items [a, no text, c] are added with indexes 0 and 2.
                    viewModel.moreQuestionItems?.forEachIndexed { index, item ->
                        item.text?.let {
                            addItem(index, it)
                            trackList.add(it)
                        }
                    }
                    showCancel()
                    // The tracked list mirrors what the dialog shows: the question texts in order,
                    // followed by the cancel label.
                    trackList.add("取消")
                    FinanceSensorPointMethod.trackAppExposure_4226_9688(trackList.toString())
                    listener = AutoStageItemClickListener(this@FsAutoStageSettingActivity, this)
                }
            }
            // If the activity is finishing, no new dialog is built and a dialog from an earlier
            // click, if any, is shown again. The null-safe call skips this when none exists.
            questionDialog?.show()
        }
        viewModel.pageData.observe(this, Observer {
            if (it != null) {
                it.navigationBar?.let { title ->
                    binding.toolbar.title = title
                }
                // A null record list and an empty one both lead to the empty view.
                it.curRecordList?.let { curRecordList ->
                    if (curRecordList.isEmpty()) {
                        //空白页
                        showEmptyView()
                    } else {
                        // Copies into a fresh ArrayList so the adapter does not share the view
                        // model's list instance.
                        val data = arrayListOf<RecordDetailItemModel>().apply {
                            addAll(curRecordList)
                        }
                        adapter.setItems(data)
                        showEmpty()
                    }
                } ?: run {
                    showEmptyView()
                }
            }
            // Runs even when the page data is null, so the refresh indicator is always stopped.
            binding.smartLayout.finishRefresh()
            binding.ivCustomer.loadUrl(viewModel.customerServiceIcon).start()
        })
        viewModel.loadingState.observe(this, Observer {
            if (it) {
                // When loadingState is true, an empty adapter shows the no-network state and a
                // filled adapter keeps its content.
                if (adapter.items.isEmpty()) {
                    showNoNetwork()
                } else {
                    showEmpty()
                }
            } else {
                showEmpty()
            }
        })
        viewModel.errorState.observe(this, Observer {
            it?.let {
                ToastUtils.showToast(it)
                showLoading()
            }
            binding.smartLayout.finishRefresh()
            // Any error hides both toolbar actions, and nothing in this class makes them visible
            // again.
            binding.ivCustomer.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
        })
        viewModel.cancelSuccess.observe(this, Observer {
            if (it) {
                //取消成功
                EventCenter.getInstance().post(AutoBillInstallmentSuccessEvent())
                finish()
            }
        })

        binding.smartLayout.setEnableLoadMore(false)
        binding.smartLayout.setEnableRefresh(false)
        binding.recyclerView.addItemDecoration(FsDividerItemDecoration(this))
    }

    override fun onResume() {
        super.onResume()
        FinancialStageKit.config.tracker?.trackEvent(null, "finance_app_pageview", "4226")
    }

    /**
     * Confirm handler for an AlertInfo dialog. It dismisses the dialog, tracks the right button
     * title (empty when null) and closes the page.
     */
    private class AlertConfirmAction(
        private val it: AlertInfo,
        private val activity: FsAutoStageSettingActivity
    ) : (DialogHost, View?) -> Unit {
        override fun invoke(dialog: DialogHost, view: View?) {
            dialog.dismiss()
            FinanceSensorPointMethod.trackAppClick_4226_9188(it.rightButtonTitle ?: "")
            activity.finish()
        }

    }

    /**
     * Cancel handler. It requests cancellation through the view model, whose cancelSuccess
     * observer then posts the success event and finishes the page, and it tracks the left button
     * title.
     */
    private class AlertCancelAction(
        private val it: AlertInfo,
        private val activity: FsAutoStageSettingActivity
    ) : () -> Unit {
        override fun invoke() {
            activity.viewModel.cancelAutoStage()
            FinanceSensorPointMethod.trackAppClick_4226_9188(it.leftButtonTitle ?: "")
        }

    }

}
