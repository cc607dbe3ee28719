/*
 * Times each Fragment lifecycle callback of BaseViewControlDialog and reports it to
 * UIComponentDispatcher. Each method reads System.currentTimeMillis before and after the parent
 * step, then passes both stamps to the matching dispatcher callback. onCreate, onCreateView and
 * onStart run the parent step through BaseDialogFragment's _boostWeave helper of the same name.
 * onResume and onViewCreated run it through the static callSuper bridges on BaseViewControlDialog.
 * The class keeps no state, and it reports only when the instance's runtime class is
 * BaseViewControlDialog itself.
 */
package com.torveria.duapp.common.dialog;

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

class BaseViewControlDialog$_boostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(BaseViewControlDialog _this, Bundle savedInstanceState) {
        // The start stamp is taken before the parent step so the reported span covers all of it:
        // startId 1000 and endId 1012 mean about 12 ms of wall-clock time.
        long startId = System.currentTimeMillis();
        int defaultValue = BaseViewControlDialog.DEFAULT_VALUE;
        // The parent-level onCreate runs through BaseDialogFragment's helper rather than super, so
        // whatever that helper does falls inside this span.
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(_this, savedInstanceState);
        long endId = System.currentTimeMillis();

        // The match is on the exact canonical name, so for an instance of any subclass the
        // comparison fails and nothing is reported from here.
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(_this, startId, endId);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull BaseViewControlDialog _this, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long startId = System.currentTimeMillis();
        int defaultValue = BaseViewControlDialog.DEFAULT_VALUE;
        View contentView = BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(_this, inflater, container, savedInstanceState);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(_this, startId, endId);
        }
        // The parent helper's view is returned unchanged as the dialog's content view.
        return contentView;
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(BaseViewControlDialog _this) {
        long startId = System.currentTimeMillis();
        int defaultValue = BaseViewControlDialog.DEFAULT_VALUE;
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(_this);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(_this, startId, endId);
        }
    }

    public BaseViewControlDialog$_boostWeave() {}

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(BaseViewControlDialog _this) {
        long startId = System.currentTimeMillis();
        // The static bridge reaches the private super$onResume. Calling _this.onResume() here
        // would re-enter this method through the dialog's override and recurse without end.
        BaseViewControlDialog.callSuperOnResume(_this);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(_this, startId, endId);
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull BaseViewControlDialog _this, @Nullable View view, Bundle savedInstanceState) {
        long startId = System.currentTimeMillis();
        // Same bridge reason as onResume: going through the dialog's public onViewCreated would
        // loop back here.
        BaseViewControlDialog.callSuperOnViewCreated(_this, view, savedInstanceState);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseViewControlDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(_this, startId, endId);
        }
    }
}
