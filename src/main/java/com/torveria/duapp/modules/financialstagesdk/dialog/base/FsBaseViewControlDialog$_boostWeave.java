/*
 * Wraps each lifecycle callback of FsBaseViewControlDialog with wall-clock timing and reports the
 * span to UIComponentDispatcher. Each hook records a time and then runs the next step of the
 * chain. For onCreate, onCreateView and onStart that step is the matching
 * FsBaseDialogFragment$_boostWeave hook. For onViewCreated and onResume it is the dialog's static
 * callSuper bridge. The hook then records a second time and may report both. A report is sent only
 * when the runtime class's canonical name equals this class's name, so instances of subclasses
 * pass through without a report from here.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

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

class FsBaseViewControlDialog$_boostWeave {
    public FsBaseViewControlDialog$_boostWeave() {}

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate",mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsBaseViewControlDialog dialog, Bundle bundle){
        // The span from before to after covers everything the parent hook does, including any
        // timing and dispatch it performs itself. For example, before 1000 and after 1012 give a
        // 12 ms window.
        long before = System.currentTimeMillis();
        FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(dialog, bundle);
        long after = System.currentTimeMillis();
        // This compares the full canonical name rather than using instanceof, so subclasses are
        // excluded. The report comes only after the parent call has returned.
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, before, after);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsBaseViewControlDialog dialog, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long before = System.currentTimeMillis();
        // The view from the parent hook is passed back unchanged, whether or not a report is sent.
        View view = FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(dialog,inflater, container,savedInstanceState);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, before, after);
        }
        return view;
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onStart(FsBaseViewControlDialog dialog){
        long before = System.currentTimeMillis();
        FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(dialog);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, before, after);
        }
    }


    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsBaseViewControlDialog dialog, @Nullable View view, Bundle savedInstanceState){
        long before = System.currentTimeMillis();
        // onViewCreated and onResume reach the Fragment superclass through the dialog's public
        // static bridge, because a static method cannot invoke super on another object.
        FsBaseViewControlDialog.callSuperOnViewCreated(dialog, view, savedInstanceState);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, before, after);
        }
    }


    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onResume(FsBaseViewControlDialog dialog){
        long before = System.currentTimeMillis();
        // This uses the same bridge pattern. The parent's onResume finishes before the second
        // timestamp is taken, so its whole run is inside the reported span.
        FsBaseViewControlDialog.callSuperOnResume(dialog);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, before, after);
        }
    }

}
