/*
 * Hosts an embedded page in a Fragment. onCreate, onCreateView, onViewCreated, onStart and
 * onResume hand off to HawkFragmentWeaver, which times each step and calls back into initOnCreate
 * or a runSuper* method to run the Fragment superclass logic. onCreateView instead starts the
 * delegate's surface and returns its view. The HawkDelegate is made in initOnCreate, so in the
 * usual Fragment order it exists before onCreateView. Overrides marked SensorsDataInstrumented
 * report to FragmentTrackHelper after the lifecycle step.
 */
package com.torveria.duapp.hawk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.hawk.runtime.HawkDelegate

//将HawkFragment 用于Fragment 宿主层.
open class HawkFragment: Fragment() {
    /**
     * Null until initOnCreate runs, and exposed as a plain field so the weaver can read it.
     */
    @JvmField
    var hawkDelegate: HawkDelegate? = null

    /**
     * Final so a subclass cannot skip the weaver. super.onCreate runs only in initOnCreate, and
     * Fragment throws SuperNotCalledException if it never runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        HawkFragmentWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    //以下方法供HawkFragmentWeaver 执行原有生命周期逻辑
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, and the cast fails for a host
        // that is not an AppCompatActivity. The delegate gets the fragment arguments (appKey,
        // path, params), or an empty Bundle when there are none.
        hawkDelegate = HawkDelegate(requireActivity() as AppCompatActivity, arguments ?: Bundle())
    }

    /**
     * The runSuper* methods exist because the weaver, being a separate class, cannot call the
     * Fragment super methods itself.
     */
    fun runSuperStart() {
        super.onStart()
    }

    fun runSuperResume() {
        super.onResume()
    }

    fun runSuperViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HawkFragmentWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return HawkFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        HawkFragmentWeaver.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    final override fun onStart() {
        HawkFragmentWeaver.FragmentMethodWeaver_onStart(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
