/*
 * Times each Fragment lifecycle callback of BottomDialog and reports it to UIComponentDispatcher,
 * with stamps taken before and after the parent step. The parent step runs through
 * BaseBottomDialog's _boostWeave helper for onCreate, onCreateView and onStart, and through
 * BottomDialog's callSuper bridges for onResume and onViewCreated. onCreate also restores the
 * dialog's layout, height, dim and outside-cancel fields from the saved bundle. It reads them
 * after the parent step, under the keys BottomDialog.onSaveInstanceState writes. Reporting happens
 * only when the runtime class is exactly BottomDialog.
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

class BottomDialog$_boostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(BottomDialog _this, Bundle savedInstanceState) {
        // The stamps bracket both the parent step and the state restore below: a 10 ms parent step
        // plus a 2 ms restore reports a 12 ms span.
        long startId = System.currentTimeMillis();
        int defaultValue = BottomDialog.DEFAULT_VALUE;
        BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(_this, savedInstanceState);

        {
            // A null bundle means a fresh creation and leaves the field initializers in place
            // (cancelOutside true, dimAmount 0.2f, height MATCH_PARENT, layoutRes 0). A bundle
            // lacking these keys would instead set them to Bundle's defaults of 0, 0f and false.
            if (savedInstanceState != null) {
                _this.layoutRes = savedInstanceState.getInt("bottom_layout_res");
                _this.height = savedInstanceState.getInt("bottom_height");
                _this.dimAmount = savedInstanceState.getFloat("bottom_dim");
                _this.cancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
            }
        }

        long endId = System.currentTimeMillis();

        // Exact canonical-name match, so an instance of a subclass of BottomDialog reports nothing
        // from here.
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(_this, startId, endId);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull BottomDialog _this, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long startId = System.currentTimeMillis();
        int defaultValue = BottomDialog.DEFAULT_VALUE;
        // The view from BaseBottomDialog's helper is returned below unchanged.
        View contentView = BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(_this, inflater, container, savedInstanceState);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(_this, startId, endId);
        }
        return contentView;
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(BottomDialog _this) {
        long startId = System.currentTimeMillis();
        int defaultValue = BottomDialog.DEFAULT_VALUE;
        BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(_this);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(_this, startId, endId);
        }
    }

    public BottomDialog$_boostWeave() {}

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(BottomDialog _this) {
        long startId = System.currentTimeMillis();
        // Goes through the static bridge to the private super$onResume; calling _this.onResume()
        // would re-enter this method via BottomDialog's override.
        BottomDialog.callSuperOnResume(_this);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(_this, startId, endId);
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull BottomDialog _this, @Nullable View view, Bundle savedInstanceState) {
        long startId = System.currentTimeMillis();
        // Same bridge reason as onResume, for onViewCreated.
        BottomDialog.callSuperOnViewCreated(_this, view, savedInstanceState);
        long endId = System.currentTimeMillis();

        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(_this, startId, endId);
        }
    }
}
