/*
 * Holds static hooks annotated for insertion into onCreate, onCreateView, onStart, onResume and
 * onViewCreated of Fragment and all its subclasses, each receiving the NewMiniReactFragment as
 * thizz. Four of them call the fragment's matching super…$face entry point between two wall-clock
 * readings, so the span measured is that call alone. onCreateView instead builds a full-size
 * NonSavingRnContainer and returns it as the fragment's view. Each hook then passes its start and
 * end milliseconds to the matching UIComponentDispatcher.INSTANCE callback.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times the fragment lifecycle callbacks; timings are only reported for this exact class, not subclasses.
class NewMiniReactFragment_boostWeave {

    companion object {
        @Keep
        @JvmStatic
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreateView(
            thizz: NewMiniReactFragment,
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val startTimeMs = System.currentTimeMillis()
            val initialFlag = NewMiniReactFragment.initialFlag
            thizz.javaClass

            // requireContext() throws if the fragment is not attached to a context, so this hook
            // must only run while it is attached.
            val nonSavingRnContainer = NonSavingRnContainer(thizz.requireContext())
            // MATCH_PARENT on both axes makes the container fill whatever parent the fragment view
            // is added to.
            nonSavingRnContainer.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The end time is read after the container and its layout params are set up, so the
            // reported span covers only that construction.
            val endTimeMs = System.currentTimeMillis()
            // canonicalName is null for anonymous or local classes, so the equality check is false
            // for them and nothing is sent.
            if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(thizz, startTimeMs, endTimeMs)
            }
            return nonSavingRnContainer
        }

        @Keep
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreate(
            thizz: NewMiniReactFragment,
            savedInstanceState: Bundle?
        ) {
            val startTimeMs = System.currentTimeMillis()

            // Runs the fragment's own onCreate path; with start 1000 and end 1012 the dispatcher
            // receives a 12 ms span.
            NewMiniReactFragment.`superOnCreate$face`(thizz, savedInstanceState)

            val endTimeMs = System.currentTimeMillis()
            if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(thizz, startTimeMs, endTimeMs)
            }

            return
        }

        @Keep
        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onResume(
            thizz: NewMiniReactFragment
        ) {
            val startTimeMs = System.currentTimeMillis()

            // The clock readings on both sides make the reported span the duration of the
            // fragment's own onResume path.
            NewMiniReactFragment.`superOnResume$face`(thizz)

            val endTimeMs = System.currentTimeMillis()
            if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(thizz,startTimeMs, endTimeMs)
            }

            return
        }

        @Keep
        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onStart(
            thizz: NewMiniReactFragment
        ) {
            val startTimeMs = System.currentTimeMillis()

            // Same timing pattern as onResume: only the fragment's own onStart work falls inside
            // the measured span.
            NewMiniReactFragment.`superOnStart$face`(thizz)

            val endTimeMs = System.currentTimeMillis()
            if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(thizz, startTimeMs, endTimeMs)
            }

            return
        }

        @Keep
        @JvmStatic
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onViewCreated(
            thizz: NewMiniReactFragment,
            view: View?, bundle: Bundle?
        ) {
            val startTimeMs = System.currentTimeMillis()

            // view and bundle are passed through unchanged, so the fragment's own onViewCreated
            // sees exactly what the framework supplied.
            NewMiniReactFragment.`superOnViewCreated$face`(thizz, view, bundle)

            val endTimeMs = System.currentTimeMillis()
            if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(thizz, startTimeMs, endTimeMs)
            }

            return
        }
    }
}
