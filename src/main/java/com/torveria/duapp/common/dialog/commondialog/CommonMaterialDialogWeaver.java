/*
 * Timing wrappers for five CommonMaterialDialog lifecycle steps. Each wrapper records wall-clock
 * time before and after running the base Fragment implementation through the dialog's callSuper
 * accessor. It then reports the start and end times to UIComponentDispatcher. The annotations name
 * the Fragment method each wrapper corresponds to, with Fragment and all its subclasses as the
 * target scope.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class CommonMaterialDialogWeaver {

    public CommonMaterialDialogWeaver() {}

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(CommonMaterialDialog thiz, Bundle savedInstanceState) {
        // Times come from System.currentTimeMillis, so the span covers only the super call and
        // reads 0 when that call takes under a millisecond. For example, a start of 1000 and an
        // end of 1000 are both reported.
        long startTime = System.currentTimeMillis();
        CommonMaterialDialog.callSuperOnCreate(thiz, savedInstanceState);
        long endTime = System.currentTimeMillis();
        // Exact canonical-name check: a subclass of CommonMaterialDialog has a different name and
        // is not reported, though its super call still runs.
        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonMaterialDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(thiz, startTime, endTime);
        }

    }


    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(
            @NonNull CommonMaterialDialog thiz,
            @Nullable LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The view from the base call is returned unchanged after reporting, including when it is
        // null.
        View result = CommonMaterialDialog.callSuperOnCreateView(thiz, inflater, container, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonMaterialDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thiz, startTime, endTime);
        }
        return result;
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(CommonMaterialDialog thiz
    ) {

        long startTime = System.currentTimeMillis();
        // The base onResume completes before the end time is taken, so the span ends when the
        // resume work has finished.
        CommonMaterialDialog.callSuperOnResume(thiz);
        long endTime = System.currentTimeMillis();
        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonMaterialDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thiz, startTime, endTime);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(CommonMaterialDialog thiz
    ) {

        // Follows the same steps as the other wrappers: take the time, run super through the
        // accessor, take the time again, then report only for the exact class.
        long startTime = System.currentTimeMillis();
        CommonMaterialDialog.callSuperOnStart(thiz);
        long endTime = System.currentTimeMillis();
        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonMaterialDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(thiz, startTime, endTime);
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(
            @NonNull CommonMaterialDialog thiz,
            @Nullable View view,
            Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The view may be null according to its annotation, and it is handed to the base call
        // without a check.
        CommonMaterialDialog.callSuperOnViewCreated(thiz, view, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonMaterialDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(thiz, startTime, endTime);
        }
    }

}
