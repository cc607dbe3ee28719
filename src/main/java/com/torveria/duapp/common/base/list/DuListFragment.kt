/*
 * The Fragment counterpart of DuListActivity. initData wires the refresh layout, the list and the
 * placeholder from a fixed layout, installs a DuVirtualLayoutManager and a DuDelegateAdapter, and
 * lets the subclass fill the adapter through configureAdapter. Loading starts in initView and runs
 * again in onInvisible, both by calling loadData. onCreate, onCreateView, onViewCreated, onStart
 * and onResume are routed through DuListFragmentWeaver for timing, which calls the real superclass
 * methods through the companion.
 */
package com.torveria.duapp.common.base.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateAdapter
import com.torveria.duapp.common.recyclerview.manager.DuVirtualLayoutManager
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout

abstract class DuListFragment:BaseFragment(){

    /**
     * Assigned in initData and null until then.
     */
    var layoutManager: DuVirtualLayoutManager ?= null
    lateinit var smartLayout: DuSmartLayout
    lateinit var recyclerView: RecyclerView
    lateinit var placeholderLayout: PlaceholderLayout

    abstract fun loadData()
    abstract fun refreshData()
    /**
     * Final, so every subclass gets fragment_du_list and the three view ids that initData looks
     * up.
     */
    final override fun getLayoutResId(): Int {
        return R.layout.fragment_du_list
    }

    abstract fun configureAdapter(delegateAdapter: DelegateAdapter)


    /**
     * Unlike the activity, the layout manager and adapter cannot be swapped by overriding, refresh
     * is always enabled, and configureAdapter is always called.
     */
    override fun initData(params: Bundle?) {
        smartLayout = rootView.findViewById(R.id.smartLayout)
        recyclerView  = rootView.findViewById(R.id.recyclerView)
        placeholderLayout = rootView.findViewById(R.id.placeholderLayout)
        smartLayout.B = true
        smartLayout.s(true)
        smartLayout.setDuRefreshLoadMoreListener(ListFragmentLoadListener(this))
        // A fragment without a context fails here with a NullPointerException carrying "context is
        // null".
        layoutManager = DuVirtualLayoutManager(context ?: throw NullPointerException("context is null"))
        recyclerView.layoutManager = layoutManager
        val adapter = DuDelegateAdapter(layoutManager)
        // configureAdapter runs before the adapter is set on the list, so the subclass adds its
        // sections before the list holds the adapter.
        configureAdapter(adapter)
        recyclerView.adapter = adapter
    }

    override fun initView() {
        loadData()
    }

    /**
     * Becoming invisible reloads the list through initView, which calls loadData.
     */
    override fun onInvisible() {
        initView()
    }

    /**
     * Final, so subclasses keep the smartLayout calls that follow super.onError.
     */
    final override fun onError(errorMsg: String?) {
        super.onError(errorMsg)
        smartLayout.A(false)
        smartLayout.z(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DuListFragmentWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DuListFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        DuListFragmentWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DuListFragmentWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DuListFragmentWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These are private wrappers; the companion functions expose them to DuListFragmentWeaver,
     * which cannot call super on the fragment itself.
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

    private fun superOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        // 供耗时统计代码调用父类的生命周期方法
        @JvmStatic
        fun callSuperOnResume(fragment: DuListFragment) {
            fragment.superOnResume()
        }

        @JvmStatic
        fun callSuperOnCreate(fragment: DuListFragment, savedInstanceState: Bundle?) {
            fragment.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(fragment: DuListFragment) {
            fragment.superOnStart()
        }

        @JvmStatic
        fun callSuperOnCreateView(fragment: DuListFragment, inflater: LayoutInflater,
                                  container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return fragment.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnViewCreated(fragment: DuListFragment, view: View, savedInstanceState: Bundle?) {
            fragment.superOnViewCreated(view, savedInstanceState)
        }
    }
}
