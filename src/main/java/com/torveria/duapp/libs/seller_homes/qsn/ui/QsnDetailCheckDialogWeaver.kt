/*
 * Wraps lifecycle steps of QsnDetailCheckDialog in wall-clock timing: each function reads
 * System.currentTimeMillis before and after the real work and passes both values to
 * UIComponentDispatcher. The real work is either the dialog's own Internal method (onResume,
 * onViewCreated) or the matching QsnDetailBaseDialogWeaver function (onCreate, onStart,
 * onCreateView), so the base dialog's step runs inside the timed span. onCreate also reads
 * detailWrap from the fragment arguments. Reports go out only when the runtime class's canonical
 * name is exactly QsnDetailCheckDialog, so a subclass instance is timed but never reported.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable

import boost.UIComponentDispatcher

import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailWrapModel

class QsnDetailCheckDialogWeaver {
    companion object {
        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert("onResume", mayCreateSuper = true)
        fun FragmentMethodWeaver_onResume(`qsnDetailCheckDialog`: QsnDetailCheckDialog) {
            // The timed span covers super.onResume and the detailWrap query in onResumeInternal.
            val `startTime`: Long = System.currentTimeMillis()

            `qsnDetailCheckDialog`.onResumeInternal()

            val `endTime`: Long = System.currentTimeMillis()
            if ((`qsnDetailCheckDialog`.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailCheckDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(`qsnDetailCheckDialog`, `startTime`, `endTime`)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert("onViewCreated", mayCreateSuper = true)
        fun FragmentMethodWeaver_onViewCreated(@NonNull `qsnDetailCheckDialog`: QsnDetailCheckDialog, @Nullable `view`: View,
                savedInstanceState: Bundle?) {
            val `startTime`: Long = System.currentTimeMillis()

            // onViewCreatedInternal only runs the superclass onViewCreated; the dialog's own setup
            // here is limited to what that call does.
            `qsnDetailCheckDialog`.onViewCreatedInternal(`view`, savedInstanceState)

            val `endTime`: Long = System.currentTimeMillis()
            if ((`qsnDetailCheckDialog`.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailCheckDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(`qsnDetailCheckDialog`, `startTime`, `endTime`)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert("onCreate", mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreate(`qsnDetailCheckDialog`: QsnDetailCheckDialog, savedInstanceState: Bundle?) {
            val `startTime`: Long = System.currentTimeMillis()

            // The base onCreate runs first, and detailWrap is read next, before initView needs it.
            // A missing QUESTION_DETAIL_ARGS parcel leaves detailWrap null and dismisses, but the
            // timing report below still runs.
            QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreate(`qsnDetailCheckDialog`, savedInstanceState)
            `qsnDetailCheckDialog`.`detailWrap` =
                    (`qsnDetailCheckDialog`.`arguments`?.getParcelable<QsnQuestionDetailWrapModel>("QUESTION_DETAIL_ARGS"))
            if ((`qsnDetailCheckDialog`.`detailWrap` == null)) {
                `qsnDetailCheckDialog`.`dismiss`()
            }

            val `endTime`: Long = System.currentTimeMillis()
            if ((`qsnDetailCheckDialog`.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailCheckDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(`qsnDetailCheckDialog`, `startTime`, `endTime`)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert("onStart", mayCreateSuper = true)
        fun FragmentMethodWeaver_onStart(`qsnDetailCheckDialog`: QsnDetailCheckDialog) {
            val `startTime`: Long = System.currentTimeMillis()

            // Adds nothing beyond timing around the base dialog's onStart step.
            QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onStart(`qsnDetailCheckDialog`)

            val `endTime`: Long = System.currentTimeMillis()
            if ((`qsnDetailCheckDialog`.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailCheckDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(`qsnDetailCheckDialog`, `startTime`, `endTime`)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert("onCreateView", mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreateView(@NonNull `qsnDetailCheckDialog`: QsnDetailCheckDialog, @Nullable inflater: LayoutInflater?,
                @Nullable container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val `startTime`: Long = System.currentTimeMillis()

            // The view from the base weaver is returned unchanged, so the dialog's onCreateView
            // yields exactly that view, or null if the base gives null.
            val `returnValue` = (QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreateView(`qsnDetailCheckDialog`,
                    inflater, container, savedInstanceState))

            val `endTime`: Long = System.currentTimeMillis()
            if ((`qsnDetailCheckDialog`.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailCheckDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(`qsnDetailCheckDialog`, `startTime`, `endTime`)
            }
            return `returnValue`
        }
    }
}
