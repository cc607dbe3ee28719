/*
 * Times the Fragment lifecycle callbacks of DuListFragment. Each of the five functions records
 * System.currentTimeMillis, runs the superclass callback through DuListFragment's companion and
 * records the time again. It then sends the fragment and both times to the matching
 * UIComponentDispatcher method, provided the runtime class's canonical name equals the given
 * string. Unlike the activity version, none of them changes UIComponentDispatcher.enabled.
 */
package com.torveria.duapp.common.base.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/*
* 统计 Fragment 生命周期方法的耗时
* */
internal class DuListFragmentWeaver {

    companion object {

        @Insert(value = "onCreate",mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(fragment: DuListFragment, savedInstanceState: Bundle?) {
            // The span covers only the superclass onCreate; for example, startTime 2000 and
            // endTime 2015 give a 15 ms span.
            val startTime = System.currentTimeMillis()
            DuListFragment.callSuperOnCreate(fragment, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // canonicalName is taken from the runtime class, so an instance of a subclass yields
            // its own name here, not DuListFragment's.
            if(fragment.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListFragment"){
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, startTime, endTime)
        }


        }

        @Insert(value = "onCreateView",mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(fragment: DuListFragment,  inflater: LayoutInflater,
                                        container: ViewGroup?,
                                        savedInstanceState: Bundle?):View? {
            val startTime = System.currentTimeMillis()
            // The view from the superclass is returned unchanged, null included, after the report;
            // the dispatcher call falls outside the measured span.
            val rtn = DuListFragment.callSuperOnCreateView(fragment, inflater, container,savedInstanceState)
            val endTime = System.currentTimeMillis()
            if(fragment.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, startTime, endTime)
            }
            return rtn
        }

        @Insert(value = "onResume",mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(fragment: DuListFragment) {
            val startTime = System.currentTimeMillis()
            // Resume, start and view-created follow the same order as onCreate: measure the
            // superclass call first, then report.
            DuListFragment.callSuperOnResume(fragment)
            val endTime = System.currentTimeMillis()
            if(fragment.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, startTime, endTime)
            }

        }

        @Insert(value = "onStart",mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(fragment: DuListFragment) {
            val startTime = System.currentTimeMillis()
            DuListFragment.callSuperOnStart(fragment)
            val endTime = System.currentTimeMillis()
            if(fragment.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListFragment"){
            // The start report goes to onFragmentStarted under the same name check as the other
            // callbacks.
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, startTime, endTime)
        }

        }

        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(fragment: DuListFragment, view: View, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            // The view and the saved state are passed straight through; only the time spent in the
            // superclass onViewCreated is measured.
            DuListFragment.callSuperOnViewCreated(fragment, view, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if(fragment.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, startTime, endTime)
            }

        }
    }

}
