/*
 * Times five lifecycle callbacks of QsnDetailScoreDialog. Each helper reads
 * System.currentTimeMillis before and after running the real callback and passes both times to
 * UIComponentDispatcher. onCreate, onCreateView and onStart delegate to QsnDetailBaseDialogWeaver,
 * while onResume and onViewCreated go through the dialog's callSuper helpers. Reporting happens
 * only when the runtime class's canonical name equals QsnDetailScoreDialog exactly, so a subclass
 * instance still runs the callback but reports nothing.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class QsnDetailScoreDialogBoostWeave {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(dialog: QsnDetailScoreDialog, savedInstanceState: Bundle?) {
            // The start time is taken before delegating, so the reported span covers all of the
            // delegated onCreate work.
            val startTime = System.currentTimeMillis()
            QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreate(dialog, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // The check compares the runtime class's canonical name as a string, so a subclass, or
            // an anonymous class whose canonical name is null, fails it and skips the report.
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailScoreDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, startTime, endTime)
            }
        }
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
            dialog: QsnDetailScoreDialog,
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val startTime = System.currentTimeMillis()
            // The view from the base helper is returned unchanged, including null, after the
            // timing report.
            val ret =
            QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreateView(dialog, inflater, container, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailScoreDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, startTime, endTime)
            }
            return ret
        }
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun FragmentMethodWeaver_onStart(dialog: QsnDetailScoreDialog) {
            val startTime = System.currentTimeMillis()
            // Same pattern as onCreate: the span measured here wraps only the delegated onStart
            // call.
            QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onStart(dialog)
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailScoreDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTime, endTime)
            }
        }
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun FragmentMethodWeaver_onResume(dialog: QsnDetailScoreDialog) {
            val startTime = System.currentTimeMillis()
            // This runs the superclass onResume through the dialog, because this helper cannot
            // call super on another class.
            dialog.callSuperOnResume()
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailScoreDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, startTime, endTime)
            }
        }
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(dialog: QsnDetailScoreDialog, view: View, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            // The same super route is used for onViewCreated, so the reported span covers the
            // superclass's onViewCreated.
            dialog.callSuperOnViewCreated(view, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailScoreDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, startTime, endTime)
            }
        }
    }
}
