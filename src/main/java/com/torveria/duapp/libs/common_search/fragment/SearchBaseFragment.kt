/*
 * Wraps five Fragment lifecycle callbacks so each runs the inherited implementation through a
 * private helper, stamping wall-clock milliseconds just before and after it and then passing the
 * fragment and both stamps to UIComponentDispatcher.INSTANCE. Only the time spent inside the
 * superclass call falls in the window, because the report comes after the end stamp. onCreate,
 * onCreateView and onStart are final, so subclasses cannot replace them, while onResume and
 * onViewCreated stay open.
 */
package com.torveria.duapp.libs.common_search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.common.ui.BaseFragment

// Each lifecycle callback is timed; the timing is reported only when the runtime class is exactly this one.
abstract class SearchBaseFragment : BaseFragment() {

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Both stamps come from System.currentTimeMillis, so the duration is endTime minus
        // startTime in milliseconds, e.g. 1000 and 1012 give 12 ms, and it can be skewed if the
        // device clock changes during the call.
        val startTime = System.currentTimeMillis()
        superOnCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // Compared as an exact canonical-name string, so a subclass instance, whose canonical name
        // differs, is still timed but not reported.
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.fragment.SearchBaseFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(this, startTime, endTime)
        }
    }

    /**
     * The plain super call sits in its own method so the override can bracket it between the two
     * timestamps.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Keep
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val startTime = System.currentTimeMillis()
        // Whatever super returns, null included, is handed back unchanged after timing.
        val retView =  superOnCreateView(inflater, container, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.fragment.SearchBaseFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, startTime, endTime)
        }
        return retView
    }
    private fun superOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    /**
     * Not final: a subclass overriding onResume skips this timing and report unless it calls
     * super.onResume.
     */
    override fun onResume() {
        val startTime = System.currentTimeMillis()
        superOnResume()
        val endTime = System.currentTimeMillis()
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.fragment.SearchBaseFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, startTime, endTime)
        }
    }
    private fun superOnResume() {
        super.onResume()
    }

    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    final override fun onStart() {
        val startTime = System.currentTimeMillis()
        superOnStart()
        val endTime = System.currentTimeMillis()
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.fragment.SearchBaseFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(this, startTime, endTime)
        }
    }
    private fun superOnStart() {
        super.onStart()
    }

    @Keep
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    /**
     * Also open: an override that omits super.onViewCreated bypasses both the superclass work and
     * this measurement.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        superOnViewCreated(view, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.fragment.SearchBaseFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(this, startTime, endTime)
        }
    }
    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
