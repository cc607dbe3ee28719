/*
 * Wraps five DuCoreListFragment lifecycle callbacks with wall-clock timing: each static method
 * reads System.currentTimeMillis before and after delegating, then passes the start and end times
 * to UIComponentDispatcher only when the runtime class's canonical name matches
 * DuCoreListFragment's exactly. onCreate, onCreateView and onStart delegate to
 * BaseCoreFragmentWeaver, while onResume and onViewCreated go through the fragment's companion
 * bridges to the base-class implementation. Insert and TargetClass carry the target method name
 * and the Fragment class scope, and Keep protects each method from being removed or renamed by
 * shrinking.
 */
package com.torveria.duapp.common.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class DuCoreListFragmentWeaver {
    companion object{
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(duCoreListFragment:DuCoreListFragment, bundle: Bundle?) {
            // Times are wall-clock milliseconds around the whole delegated call, so a system clock
            // change during it skews the difference.
            val startTime = System.currentTimeMillis()
            BaseCoreFragmentWeaver.FragmentMethodWeaver_onCreate(duCoreListFragment,bundle)
            val endTime = System.currentTimeMillis()
            // Only an instance whose runtime class has exactly this canonical name is reported; a
            // subclass has its own name, and anonymous or local classes have a null canonicalName,
            // so neither matches.
            val canonicalName = duCoreListFragment.javaClass.canonicalName
            if (canonicalName == "com.torveria.duapp.common.base.core.DuCoreListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentAttached(duCoreListFragment,startTime,endTime)
            }
        }
        @Insert(mayCreateSuper = true, value = "onCreateView")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(duCoreListFragment:DuCoreListFragment,inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
            val startTime = System.currentTimeMillis()
            // The view from the base weaver is kept and returned unchanged after the end time is
            // taken.
            val onCreateView =
                BaseCoreFragmentWeaver.FragmentMethodWeaver_onCreateView(duCoreListFragment,inflater, container, savedInstanceState)
            val endTime = System.currentTimeMillis()
            val canonicalName = duCoreListFragment.javaClass.canonicalName
            if (canonicalName == "com.torveria.duapp.common.base.core.DuCoreListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentResumed(duCoreListFragment,startTime,endTime)
            }
            return onCreateView
        }
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(duCoreListFragment:DuCoreListFragment) {
            val startTime = System.currentTimeMillis()
            BaseCoreFragmentWeaver.FragmentMethodWeaver_onStart(duCoreListFragment)
            val endTime = System.currentTimeMillis()
            val canonicalName = duCoreListFragment.javaClass.canonicalName
            if (canonicalName == "com.torveria.duapp.common.base.core.DuCoreListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentPaused(duCoreListFragment,startTime,endTime)
            }
        }
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(duCoreListFragment:DuCoreListFragment ) {
            val startTime = System.currentTimeMillis()
            // The timed span covers only the base-class onResume, since the bridge calls super
            // directly; any subclass logic after its own super call falls outside it.
            DuCoreListFragment.callSuperOnResume(duCoreListFragment)
            val endTime = System.currentTimeMillis()
            val canonicalName = duCoreListFragment.javaClass.canonicalName
            if (canonicalName == "com.torveria.duapp.common.base.core.DuCoreListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentCreated(duCoreListFragment,startTime,endTime)
            }
        }
        @Insert(mayCreateSuper = true, value = "onViewCreated")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(duCoreListFragment:DuCoreListFragment,view: View?, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            // view!! throws NullPointerException for a null view before any super call, because
            // the bridge needs a non-null View.
            DuCoreListFragment.callSuperOnViewCreated(duCoreListFragment,view!!,savedInstanceState)
            val endTime = System.currentTimeMillis()
            val canonicalName = duCoreListFragment.javaClass.canonicalName
            if (canonicalName == "com.torveria.duapp.common.base.core.DuCoreListFragment"){
                UIComponentDispatcher.INSTANCE.onFragmentDetached(duCoreListFragment,startTime,endTime)
            }
        }
    }
}
