/*
 * Times the lifecycle callbacks of FsBottomDialog and reports them to UIComponentDispatcher. In
 * onCreate it also restores the dialog's four display settings from the saved state. onCreate,
 * onCreateView and onStart run the matching FsBaseBottomDialog$_boostWeave hook first, while
 * onViewCreated and onResume go through FsBottomDialog's static callSuper bridges. A report is
 * sent only when the runtime class's canonical name is exactly FsBottomDialog.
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

class FsBottomDialog$_boostWeave {
    public FsBottomDialog$_boostWeave() {}

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate",mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsBottomDialog dialog, Bundle bundle){
        long before = System.currentTimeMillis();
        // The parent hook runs before the restore below. Anything it reads from layoutRes, height,
        // dimAmount or cancelOutside therefore still sees the values held before restoring.
        FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(dialog, bundle);

        // A null bundle means a fresh creation, so the field defaults are kept: cancel outside
        // true, dim 0.2 and height MATCH_PARENT. The keys mirror those written in
        // FsBottomDialog.onSaveInstanceState. Bundle returns 0, 0f or false for a missing key, so
        // a bundle without these keys resets all four; for example, height becomes 0.
        if (bundle != null) {
            dialog.layoutRes = bundle.getInt("bottom_layout_res");
            dialog.height = bundle.getInt("bottom_height");
            dialog.dimAmount = bundle.getFloat("bottom_dim");
            dialog.cancelOutside = bundle.getBoolean("bottom_cancel_outside");
        }
        // This timestamp is taken after the restore, so the reported span includes it.
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, before, after);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsBottomDialog dialog, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long before = System.currentTimeMillis();
        View view = FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(dialog,inflater, container,savedInstanceState);
        long after = System.currentTimeMillis();
        // The report is sent only after the parent hook has built the view, which is returned
        // unchanged.
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, before, after);
        }
        return view;
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onStart(FsBottomDialog dialog){
        long before = System.currentTimeMillis();
        FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(dialog);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, before, after);
        }
    }


    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsBottomDialog dialog, @Nullable View view, Bundle savedInstanceState){
        long before = System.currentTimeMillis();
        // A static hook cannot call super on the dialog, so it goes through the public bridge to
        // the private super_onViewCreated.
        FsBottomDialog.callSuperOnViewCreated(dialog, view, savedInstanceState);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, before, after);
        }
    }


    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onResume(FsBottomDialog dialog){
        long before = System.currentTimeMillis();
        // onResume uses the same bridge, and the parent's work falls inside the timed span.
        FsBottomDialog.callSuperOnResume(dialog);
        long after = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, before, after);
        }
    }

}
