/*
 * Shows the quick-pay settings screen as a vertical list of modules built from
 * QuickPaySettingViewModel data. initData registers one item view per model class on the adapter,
 * attaches the adapter to the list, then observes the view model's loading flag, update result,
 * page state and settings data. Each settings emission rebuilds the whole list in a fixed order
 * with spacer rows between sections. binding is lateinit and assigned only in createViewBinding,
 * so initData depends on that having run first; the screen also closes itself with RESULT_OK when
 * a child started with request code 1000 returns OK.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.dialog.DialogHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.ModuleSpaceModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityQuickPaySettingBinding
import com.torveria.duapp.modules.pay.model.quickpay.QpBankCardSequenceModel
import com.torveria.duapp.modules.pay.model.quickpay.QpCloseQuickPayModel
import com.torveria.duapp.modules.pay.model.quickpay.QpPayLimitModel
import com.torveria.duapp.modules.pay.model.quickpay.QpPayModeModel
import com.torveria.duapp.modules.pay.view.quickpay.QpCloseQuickPayView
import com.torveria.duapp.modules.pay.view.quickpay.QpPayLimitView
import com.torveria.duapp.modules.pay.view.quickpay.QpPayModeView
import com.torveria.duapp.modules.pay.view.quickpay.QpSettUpBankCardSequenceView
import com.torveria.duapp.modules.pay.viewmodel.QuickPaySettingViewModel

/**
 * 免密支付
 */
@Route(path = "/pay/QuickPaySettingActivity")
class QuickPaySettingActivity : BaseLeftBackActivity() {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Asks the view model to fetch the settings again each time the screen leaves the foreground.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()
    }


    /**
     * Assigned only in createViewBinding, after all required child views are found.
     */
    lateinit var binding: ActivityQuickPaySettingBinding
    private val viewModel by viewModels<QuickPaySettingViewModel>()
    /**
     * View types are registered in initData before the adapter is attached to the list.
     */
    private val adapter = NormalModuleAdapter(false, 0)


    override fun initView2() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each registration pairs a model class with the view created for it, so items of that
        // class in setItems render with that view.
        adapter.delegate.registerView(QpPayLimitModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            QpPayLimitView(parent.context)
        }
        adapter.delegate.registerView(QpBankCardSequenceModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            QpSettUpBankCardSequenceView(parent.context)
        }
        adapter.delegate.registerView(QpPayModeModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            QpPayModeView(parent.context)
        }
        adapter.delegate.registerView(QpCloseQuickPayModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            QpCloseQuickPayView(parent.context)
        }

        binding.settingList.apply {
            layoutManager = LinearLayoutManager(this@QuickPaySettingActivity)
            adapter = this@QuickPaySettingActivity.adapter
        }
        // The view model's loading flag drives a single loading dialog: true shows it, false
        // dismisses it.
        viewModel.loadingShowLivedata.observeSafely(this) {
            if(it){
                DialogHelper.showLoading(this, "", "dialogTag", false, 0.2f)
            }else{
                DialogHelper.dismissLoading(this)
            }
        }

        //修改设置结果
        viewModel.updateQuickPayConf.observeLoadResult(this, onSuccess = {
            viewModel.setLoadingShowLivedata(false)
        }, onFailure = {
            viewModel.setLoadingShowLivedata(false)
        })


        // Retry, success and error states of pageResult map to onRetry, onLoadMore and onRefresh2
        // respectively.
        observePageResult(
            viewModel.pageResult,
            this,
            onRetry = { onRetry() },
            onSuccess = { onLoadMore() },
            onError = { onRefresh2() })

        // Every emission replaces the whole list with seven items: limits, spacer, pay mode,
        // spacer, card order, spacer, close quick pay, each spacer carrying 15 as its last
        // argument.
        viewModel.modelLiveData.observeSafely(this) {
            val list = ArrayList<Any>()
            list.add(QpPayLimitModel(it.singleLimit, it.dayLimit))
            list.add(ModuleSpaceModel(0, 0, 0, 15))
            list.add(QpPayModeModel(it.payMode))
            list.add(ModuleSpaceModel(0, 0, 0, 15))
            // A null bank card list becomes an empty mutable list, while a null agreement list
            // below is passed on as null.
            list.add(QpBankCardSequenceModel(it.bankCardList.orEmpty().toMutableList()))
            list.add(ModuleSpaceModel(0, 0, 0, 15))
            list.add(QpCloseQuickPayModel(it.quickPayAgreementList?.toMutableList(), it.singleLimit))
            adapter.setItems(list)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 with RESULT_OK closes this screen; any other result leaves it
        // open.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            // The hook gets this class's name and method name before finish runs.
            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.pay.ui.QuickPaySettingActivity", "onActivityResult")
            finish()
        }

    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflates unattached, whatever attachToParent says.
        val root = inflater.inflate(R.layout.activity_quick_pay_setting, parent, false)
        // id always holds the view being checked, so when one is missing the exception names it:
        // with include found but placeholderLayout absent, the message names placeholderLayout.
        var id = R.id.include
        val include = ViewBindings.findChildViewById<View>(root, id)
        if (include != null) {
            id = R.id.placeholderLayout
            // placeholderLayout and smartLayout are only checked for presence; the binding keeps
            // just root, include and recyclerView.
            if (ViewBindings.findChildViewById<PlaceholderLayout>(root, id) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id)
                if (recyclerView != null) {
                    id = R.id.smartLayout
                    if (ViewBindings.findChildViewById<DuSmartLayout>(root, id) != null) {
                        // The root of the layout must be a LinearLayout or this cast throws.
                        binding = ActivityQuickPaySettingBinding(
                            root as LinearLayout, include,
                            recyclerView
                        )
                        return binding
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
