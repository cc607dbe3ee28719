/*
 * Gives fragments a shared way to create their view from either a ViewBinding or a layout id, runs
 * subclass setup inside named trace sections, and reports lifecycle and visibility changes to the
 * Sensors Data tracker. onCreateView prefers the binding root, and inflates getLayoutId() only
 * when createViewBinding returns null. If neither is supplied, no view is created and initView is
 * not reached.
 */
package com.torveria.duapp.modules.du_mall_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.modules.du_mall_common.extension.traceSection

abstract class MallBaseFragment : Fragment() {
    /**
     * The simple class name prefixes each trace section name, for example "#HomeFragment
     * onCreateView".
     */
    @JvmField
    val tag: String = javaClass.simpleName

    @LayoutRes
    open fun getLayoutId(): Int {
        // Zero is never a valid resource id, so it means "no layout".
        return DEFAULT_INT
    }

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return traceSection("#${tag} onCreateView") {
            val layoutId = getLayoutId()
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            val binding = createViewBinding(LayoutInflater.from(context), container, false)
            // A non-null binding wins even when a layout id is also set.
            binding?.root ?: if (layoutId != DEFAULT_INT) {
                inflater.inflate(getLayoutId(), container, false)
            } else null
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        traceSection("#${tag} initView") {
            initView(savedInstanceState)
        }
        // No data initialization by default
        traceSection("#${tag} initData") {
        }
        // The tracker is told only after initView has set up the view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each of these lifecycle overrides calls super first, then reports the change to the
        // tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
