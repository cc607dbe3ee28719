/*
 * Times the five lifecycle callbacks of FsDuDialogFragment and reports each span to
 * UIComponentDispatcher. Every method here calls straight into the dialog's callSuper bridge, so
 * this is where the chain reaches AppCompatDialogFragment. A report is made only when the runtime
 * class's canonical name is exactly FsDuDialogFragment, so subclass instances pass through without
 * a report from here.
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

class FsDuDialogFragment$_boostWeave {
    public FsDuDialogFragment$_boostWeave() {}

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsDuDialogFragment dialog, Bundle savedInstanceState) {
        // The timestamps bracket only the superclass onCreate. For example, 2000 and 2005 give a 5
        // ms window.
        long before = System.currentTimeMillis();
        FsDuDialogFragment.callSuperOnCreate(dialog, savedInstanceState);
        long after = System.currentTimeMillis();
        // This uses exact name comparison rather than instanceof, so a subclass instance reaching
        // this hook is not reported under this class.
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsDuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, before, after);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onStart(FsDuDialogFragment dialog) {
        long before = System.currentTimeMillis();
        FsDuDialogFragment.callSuperOnStart(dialog);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsDuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, before, after);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsDuDialogFragment dialog, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long before = System.currentTimeMillis();
        // The superclass view, which may be null, is returned unchanged after any report.
        View view = FsDuDialogFragment.callSuperOnCreateView(dialog, inflater, container, savedInstanceState);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsDuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, before, after);
        }
        return view;
    }


    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsDuDialogFragment dialog, @Nullable View view, Bundle savedInstanceState){
        long before = System.currentTimeMillis();
        // A static method cannot call super on the fragment, so each hook goes through the public
        // bridge to a private super_ method.
        FsDuDialogFragment.callSuperOnViewCreated(dialog, view, savedInstanceState);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsDuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, before, after);
        }
    }


    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onResume(FsDuDialogFragment dialog){
        long before = System.currentTimeMillis();
        // The superclass onResume completes before the second timestamp, so its whole run falls
        // inside the reported span.
        FsDuDialogFragment.callSuperOnResume(dialog);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsDuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, before, after);
        }
    }

}
