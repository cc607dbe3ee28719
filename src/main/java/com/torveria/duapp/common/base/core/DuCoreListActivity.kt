/*
 * Base list screen that joins a DuSmartLayout refresh container, a RecyclerView driven by
 * DuVirtualLayoutManager, and a DuDelegateAdapter that subclasses fill through addDelegates.
 * initData looks up the views from the fixed layout and registers an ActivityRefreshListener on
 * the smart layout. initView and onRetry both only call fetchData. AmountRecordListActivity
 * additionally gets a LoadMorePresenter attached to the list. The lifecycle overrides time their
 * super calls and can pass those spans to UIComponentDispatcher.
 */
package com.torveria.duapp.common.base.core

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import boost.UIComponentDispatcher
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateAdapter
import com.torveria.duapp.common.recyclerview.manager.DuVirtualLayoutManager
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AmountRecordListActivity
import app.loadmore.LoadMorePresenter

abstract class DuCoreListActivity : BaseCoreActivity() {

    /**
     * Retry re-runs initView, which only calls fetchData, so views wired in initData are not
     * rebuilt.
     */
    final override fun onRetry() {
        initView()
    }

    final override fun getLayoutRes(): Int {
        return 2131493126
    }

    protected lateinit var layoutManager: DuVirtualLayoutManager
    @JvmField
    var exposureHelper: LoadMorePresenter? = null
    lateinit var smartLayout: DuSmartLayout
    protected lateinit var recyclerView: RecyclerView

    override fun initView() {
        fetchData()
    }

    /**
     * Every lookup uses findViewById, so this must run after the layout resource is set; it also
     * assigns the inherited placeholderLayout.
     */
    override fun initData(savedInstanceState: Bundle?) {
        smartLayout = findViewById(R.id.smartLayout)
        recyclerView = findViewById(R.id.recyclerView)
        placeholderLayout = findViewById(R.id.placeholderLayout)
        val refreshLayout: DuSmartLayout = smartLayout
        refreshLayout.B = true
        // This type check selects the arguments below and whether a LoadMorePresenter is attached.
        val isAmountRecordList = this is AmountRecordListActivity
        refreshLayout.s(!isAmountRecordList)
        smartLayout.setDuRefreshLoadMoreListener(ActivityRefreshListener(this))
        layoutManager = DuVirtualLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        val adapter = DuDelegateAdapter(layoutManager)
        // Subclasses add their delegates before the adapter reaches the RecyclerView.
        addDelegates(adapter)
        recyclerView.adapter = adapter
        if (isAmountRecordList) {
            // Kept in exposureHelper, which stays null on every other screen.
            val presenter = LoadMorePresenter.create(ActivityLoadMoreListener(this), 3)
            presenter.attach(recyclerView)
            exposureHelper = presenter
            smartLayout.s(false)
        }
    }

    abstract fun bindListeners()

    abstract fun fetchData()

    /** The smart layout's pull to refresh: fetches the data again. */
    open fun doRefresh() {
        fetchData()
    }

    /** The smart layout's load-more: nothing to load unless a page overrides it. */
    open fun doLoadMore() {
    }

    abstract fun addDelegates(adapter: DelegateAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns the dispatcher on globally before any timing is reported.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // startTime and endTime bracket super.onCreate, so the measured span covers the base
        // class's creation work.
        val startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.common.base.core.DuCoreListActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, startTime, endTime)
        }
    }

    override fun onResume() {
        val startTime = System.currentTimeMillis()
        super.onResume()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.common.base.core.DuCoreListActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, startTime, endTime)
        }
    }

    override fun onStart() {
        val startTime = System.currentTimeMillis()
        super.onStart()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.common.base.core.DuCoreListActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, startTime, endTime)
        }
    }

}
