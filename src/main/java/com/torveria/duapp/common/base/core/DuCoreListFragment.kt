/*
 * Base list fragment that fixes its layout to base_fragment_list and, in initData, finds the
 * refresh layout and RecyclerView and wires a DuVirtualLayoutManager to a DuDelegateAdapter whose
 * delegates a subclass registers. Both the initial load and the error retry end in the subclass's
 * loadData2. Its lifecycle overrides hand off to DuCoreListFragmentWeaver, and the companion
 * bridges let that weaver reach the base-class onResume and onViewCreated.
 */
package com.torveria.duapp.common.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateAdapter
import com.torveria.duapp.common.recyclerview.manager.DuVirtualLayoutManager
import com.torveria.duapp.libs.smartlayout.DuSmartLayout

abstract class DuCoreListFragment : BaseCoreFragment() {

    companion object {
        const val INITIAL_PAGE = 0

        /**
         * Lets the weaver run BaseCoreFragment.onResume on a fragment; calling fragment.onResume()
         * instead would re-enter the override and loop back into the weaver.
         */
        @JvmStatic
        fun callSuperOnResume(fragment: DuCoreListFragment) {
            fragment.superOnResume()
        }

        /**
         * A companion can call the private superOnViewCreated, which code outside the class
         * cannot, so this is the weaver's only route to it.
         */
        @JvmStatic
        fun callSuperOnViewCreated(fragment: DuCoreListFragment, view: View, savedInstanceState: Bundle?) {
            fragment.superOnViewCreated(view, savedInstanceState)
        }
    }

    /**
     * These three lateinit fields are set only in initData; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    lateinit var smartLayout: DuSmartLayout

    lateinit var layoutManager: DuVirtualLayoutManager

    final override fun getLayoutId(): Int {
        return R.layout.base_fragment_list
    }

    final override fun initData(savedInstanceState: Bundle?) {
        // checkNotNull throws IllegalStateException when rootView is null or the layout lacks the
        // view, so a layout without smartLayout, recyclerView or placeholderLayout fails here.
        smartLayout = checkNotNull(rootView?.findViewById<DuSmartLayout>(R.id.smartLayout))
        recyclerView = checkNotNull(rootView?.findViewById<RecyclerView>(R.id.recyclerView))
        val placeholderLayout = rootView?.findViewById<BasePlaceholderLayout>(R.id.placeholderLayout)
        checkNotNull(placeholderLayout)

        smartLayout.B = true
        smartLayout.s(true)

        smartLayout.setDuRefreshLoadMoreListener(FragmentRefreshListener(this))

        val ctx = context ?: throw NullPointerException("context is null")

        layoutManager = DuVirtualLayoutManager(ctx)
        recyclerView.layoutManager = layoutManager

        // The adapter is built on the same layout manager, and delegates are registered before it
        // is attached, so the RecyclerView gets the adapter with its delegates already in place.
        val delegateAdapter = DuDelegateAdapter(layoutManager)
        registerDelegates(delegateAdapter)
        recyclerView.adapter = delegateAdapter
    }

    abstract fun registerDelegates(adapter: DelegateAdapter)

    /**
     * Both are final, so subclasses put their fetch logic in loadData2.
     */
    final override fun loadData() {
        loadData2()
    }

    final override fun onErrorRetry() {
        loadData2()
    }

    abstract fun loadData2()

    abstract fun refreshData()

    /** The smart layout's pull to refresh (FragmentRefreshListener): fetches the data again. */
    open fun doRefresh() {
        refreshData()
    }

    /** The smart layout's load-more: nothing to load unless a page overrides it. */
    open fun doLoadMore() {
    }

    // Lifecycle callbacks go through the weaver, which records how long each one takes
    final override fun onCreate(savedInstanceState: Bundle?) {
        DuCoreListFragmentWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DuCoreListFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    /**
     * onResume and onViewCreated stay open; an override that skips super bypasses the weaver's
     * timing and the base-class call.
     */
    override fun onResume() {
        DuCoreListFragmentWeaver.FragmentMethodWeaver_onResume(this)
    }

    final override fun onStart() {
        DuCoreListFragmentWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DuCoreListFragmentWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
