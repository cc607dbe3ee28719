/*
 * Shows a list of auto-stage records whose rows come from
 * FinancialStageFacade.getAutoStageRecordList and are displayed by a FsAutoStageRecordAdapter
 * registered with the base list activity's DelegateAdapter. createViewBinding inflates the layout,
 * checks that the required child views exist and stores the binding, which initData then uses to
 * wire the toolbar and the customer-service icon and to turn off refresh and load-more. Both
 * bindListeners and fetchData request the list, passing whether the adapter is empty and a flag
 * that differs between them. onCreate, onStart and onResume run through
 * FsAutoStageRecordListActivityBoostWeave, which calls back into the companion to run the
 * superclass method.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.common.base.core.DuCoreListActivity
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_common.views.ExpressSelectClickListener
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAutoStageRecordListBinding
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.FsAutoStageRecordAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import app.router.RouterHelper

/**
 * 预留列表
 */
@Route(path = "/financial_stage/InstallmentReserveRecordPage")
class FsAutoStageRecordListActivity : DuCoreListActivity() {

    /**
     * Assigned only inside createViewBinding; initData reads it, so it must run after the binding
     * is created or lateinit access throws.
     */
    lateinit var binding: ActivityFsAutoStageRecordListBinding

    /**
     * Assigned only in addDelegates; bindListeners and fetchData read its items, so calling either
     * before addDelegates throws an uninitialized lateinit error.
     */
    lateinit var mAdapter: FsAutoStageRecordAdapter

    /**
     * When null, tapping the customer-service icon navigates nowhere and only records the click.
     */
    @JvmField var jumpUrl: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Each lookup below first sets id to the view it is about to find, so that when a lookup
        // returns null, id names the missing view; for example, if smartLayout is absent, id holds
        // R.id.smartLayout and the exception message carries its resource name.
        val view = inflater.inflate(2131492949, container, false)
        // 记录当前查找的控件 id，用于缺失时报错
        var id = R.id.ivCustomerService
        val ivCustomerService = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivCustomerService)
        if (ivCustomerService != null) {
            id = R.id.placeholderLayout
            val placeholderLayout = ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout)
            if (placeholderLayout != null) {
                id = R.id.recyclerView
                // The RecyclerView is only checked for presence here, not kept.
                if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) != null) {
                    id = R.id.smartLayout
                    val smartLayout = ViewBindings.findChildViewById<DuSmartLayout>(view, R.id.smartLayout)
                    if (smartLayout != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // Returns the binding and also stores it in the lateinit field in one
                            // step.
                            return ActivityFsAutoStageRecordListBinding.bind(view).also { binding = it }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindListeners() {
        val empty = mAdapter.items.isEmpty()
        // Passes false as the callback's last argument, while fetchData passes true; the emptiness
        // value is read at call time.
        FinancialStageFacade.getAutoStageRecordList(FsAutoStageRecordCallback(this, empty, false))
    }

    override fun fetchData() {
        val empty = mAdapter.items.isEmpty()
        FinancialStageFacade.getAutoStageRecordList(FsAutoStageRecordCallback(this, empty, true))
    }

    override fun addDelegates(delegateAdapter: DelegateAdapter) {
        // The adapter is created here and kept in mAdapter so later fetches can check its items.
        delegateAdapter.addAdapter(FsAutoStageRecordAdapter().also { mAdapter = it })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(ExpressSelectClickListener(this, 1))
        binding.ivCustomerService.setOnClickListener { view ->
            jumpUrl?.let { url ->
                RouterHelper.openUrlWithBundle(this, url, null)
            }
            // Runs after the optional navigation, whether or not jumpUrl was set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // With both disabled, the list is not reloaded by pull or scroll gestures.
        binding.smartLayout.setEnableLoadMore(false)
        binding.smartLayout.setEnableRefresh(false)
        // Text shown by the placeholder layout when the list has no rows.
        binding.placeholderLayout.setEmptyContent(ResourceStrings.getString(2131755307))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave object calls onCreateBoostWeave, which reaches super.onCreate through
        // superOnCreate.
        FsAutoStageRecordListActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        FsAutoStageRecordListActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsAutoStageRecordListActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers let the companion functions invoke the superclass lifecycle methods
     * from outside the overrides.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    companion object {
        const val PAGE_START: Int = 0

        // 织入代码回调：执行父类 onResume 后上报页面曝光
        @JvmStatic
        fun onResumeBoostWeave(activity: FsAutoStageRecordListActivity) {
            activity.superOnResume()
            // If sdkTask is null, no page-view event is sent; the event is sent after
            // super.onResume completes.
            FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "4228")
        }

        @JvmStatic
        fun onCreateBoostWeave(activity: FsAutoStageRecordListActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun onStartBoostWeave(activity: FsAutoStageRecordListActivity) {
            activity.superOnStart()
        }
    }
}
