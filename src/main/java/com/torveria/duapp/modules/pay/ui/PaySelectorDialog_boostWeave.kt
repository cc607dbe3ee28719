/*
 * Holds static hooks that the weaver annotations attach to five Fragment lifecycle methods. They
 * cover onCreate, onCreateView, onViewCreated, onStart and onResume, each for all Fragment
 * subclasses. Each hook takes the dialog as its receiver argument, passes the remaining arguments
 * unchanged to the matching original method on PaySelectorDialog, and sends both timestamps to the
 * matching UIComponentDispatcher callback. The hooks share no state, and each measures only its
 * own call.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

/**
 * Woven into the fragment lifecycle: each hook times the original call and
 * reports it only when the instance is exactly [PaySelectorDialog].
 */
internal class PaySelectorDialog_boostWeave {

    companion object {

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onStart(dialog: PaySelectorDialog) {
            var startTime = System.currentTimeMillis();
            // The original method runs before the report. So the end time covers all its work, and
            // if it throws, the report is skipped.
            PaySelectorDialog.originalOnStart(dialog);
            var endTime = System.currentTimeMillis();
            // Comparing the canonical name leaves out subclasses. Anonymous and local classes have
            // a null canonical name, so they also fail the check.
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PaySelectorDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTime, endTime);
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onViewCreated(dialog: PaySelectorDialog, view: View?, bundle: Bundle?) {
            var startTime = System.currentTimeMillis();
            // The view and the saved state are passed through exactly as received.
            PaySelectorDialog.originalOnViewCreated(dialog, view, bundle);
            var endTime = System.currentTimeMillis();
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PaySelectorDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, startTime, endTime);
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreate(dialog: PaySelectorDialog, bundle: Bundle?) {
            var startTime = System.currentTimeMillis();
            PaySelectorDialog.originalOnCreate(dialog, bundle);
            var endTime = System.currentTimeMillis();
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PaySelectorDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, startTime, endTime);
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreateView(dialog: PaySelectorDialog, inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            var startTime = System.currentTimeMillis();
            // The original view is held so it can be returned after the report, leaving the
            // created layout untouched.
            var returnValue = PaySelectorDialog.originalOnCreateView(dialog, inflater, container, savedInstanceState);
            var endTime = System.currentTimeMillis();
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PaySelectorDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, startTime, endTime);
            }
            return returnValue;
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onResume(dialog: PaySelectorDialog) {
            var startTime = System.currentTimeMillis();
            // Same pattern as the other hooks, with onResume reported through onFragmentResumed.
            PaySelectorDialog.originalOnResume(dialog);
            var endTime = System.currentTimeMillis();
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PaySelectorDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, startTime, endTime);
            }
        }
    }
}
