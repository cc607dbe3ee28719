/*
 * Timing wrappers for the lifecycle steps of AsSimpleBottomDialog. Each one records the wall-clock
 * time, runs the step, records the time again and passes both times to UIComponentDispatcher.
 * onCreate, onCreateView and onStart run the step through AsBaseBottomDialogBoostWeave. onResume
 * and onViewCreated run it through the dialog's callSuper methods. A step is only reported when
 * the runtime class's canonical name is exactly AsSimpleBottomDialog.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class AsSimpleBottomDialogBoostWeave {

    companion object {

        @JvmStatic
        @Keep
        @Insert("onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreate(dialog: AsSimpleBottomDialog, bundle: Bundle?) {
            val beforeTime = System.currentTimeMillis()
            // The class is read before the step runs; only its canonical name is used, after the
            // step.
            val result = dialog.javaClass
            AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onCreate(dialog, bundle)
            val afterTime = System.currentTimeMillis()
            // An exact string match, so an instance of a subclass has a different name and is not
            // reported here; an anonymous subclass has a null canonical name and also fails.
            if (result.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsSimpleBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, beforeTime, afterTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert("onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreateView(dialog: AsSimpleBottomDialog, inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
            val beforeTime = System.currentTimeMillis()
            val result = dialog.javaClass
            // The view from the base step is returned unchanged whether or not the timing is
            // reported.
            var view = AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onCreateView(dialog, inflater, container, bundle)
            val afterTime = System.currentTimeMillis()
            if (result.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsSimpleBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, beforeTime, afterTime)
            }
            return view
        }

        @JvmStatic
        @Keep
        @Insert("onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onResume(dialog: AsSimpleBottomDialog) {
            val beforeTime = System.currentTimeMillis()
            // Goes through callSuperOnResume because dialog.onResume routes back into this method
            // and calling it would recurse without end.
            dialog.callSuperOnResume()
            val afterTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsSimpleBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, beforeTime, afterTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert("onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onStart(dialog: AsSimpleBottomDialog) {
            val beforeTime = System.currentTimeMillis()
            val result = dialog.javaClass
            AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onStart(dialog)
            val afterTime = System.currentTimeMillis()
            if (result.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsSimpleBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, beforeTime, afterTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert("onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onViewCreated(dialog: AsSimpleBottomDialog, view: View, savedInstanceState: Bundle?) {
            val beforeTime = System.currentTimeMillis()
            // Uses callSuperOnViewCreated for the same reason: the dialog's own onViewCreated
            // leads back here.
            dialog.callSuperOnViewCreated(view, savedInstanceState)
            val afterTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsSimpleBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, beforeTime, afterTime)
            }
        }
    }
}
