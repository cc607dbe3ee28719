/*
 * Static helpers called by BaseBottomSheetDialogFragment's lifecycle callbacks. Each records
 * System.currentTimeMillis before and after doing its work, which goes through a
 * BaseBottomSheetDialogFragment handle method except in onCreateView. It passes both times to
 * UIComponentDispatcher only when the fragment's runtime class has exactly the base class's
 * canonical name. The Insert and TargetClass annotations name the Fragment method and class scope
 * each helper is tied to, and Keep stops code shrinking from removing them.
 */
package com.torveria.duapp.common.dialog.sheet;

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

class BaseBottomSheetDialogFragmentWeaver {
    @Keep
    @Insert(value = "onCreateView",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static View FragmentMethodWeaver_onCreateView(@NonNull BaseBottomSheetDialogFragment _sf,
                                                         @Nullable LayoutInflater inflater,
                                                         @Nullable ViewGroup container,
                                                         Bundle savedInstanceState) {
        View _root;
        long enterTime = System.currentTimeMillis();

        // The layout id comes from getLayoutId, and only the sentinel -1 is rejected with a
        // RuntimeException. Any other id is inflated into container without attaching, because the
        // fragment framework attaches the returned view itself.
        int layoutId = BaseBottomSheetDialogFragment.DEFAULT_VALUE;
        layoutId = _sf.getLayoutId();
        if (layoutId != -1) {
            _root = inflater.inflate(layoutId, container, false);
        } else {
            throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()");
        }
        long exitEnterTime = System.currentTimeMillis();
        // The check compares the exact runtime class name, so an instance of a subclass does not
        // match and is not reported.
        if (_sf.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.sheet.BaseBottomSheetDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(_sf, enterTime, exitEnterTime);
        }
        return _root;
    }

    public BaseBottomSheetDialogFragmentWeaver() {}

    /**
     * Times handleCreate, which runs the framework onCreate and sets the dialog style, and reports
     * both times to onFragmentAttached under the same class-name check.
     */
    @Keep
    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onCreate(BaseBottomSheetDialogFragment _sf, Bundle savedInstanceState) {
        long enterTime = System.currentTimeMillis();
        BaseBottomSheetDialogFragment.handleCreate(_sf, savedInstanceState);
        long exitEnterTime = System.currentTimeMillis();
        if (_sf.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.sheet.BaseBottomSheetDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(_sf, enterTime, exitEnterTime);
        }
    }

    /**
     * Times handleViewCreated, which adjusts the sheet container and calls onContentViewCreated,
     * and reports to onFragmentDetached.
     */
    @Keep
    @Insert(value = "onViewCreated",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onViewCreated(@NonNull BaseBottomSheetDialogFragment _sf,
                                                          @Nullable View _root, Bundle savedInstanceState) {
        long enterTime = System.currentTimeMillis();
        BaseBottomSheetDialogFragment.handleViewCreated(_sf, _root, savedInstanceState);
        long exitEnterTime = System.currentTimeMillis();
        if (_sf.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.sheet.BaseBottomSheetDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(_sf, enterTime, exitEnterTime);
        }
    }

    /**
     * Times handleStart, covering the window attribute and elevation adjustments, and reports to
     * onFragmentPaused.
     */
    @Keep
    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onStart(BaseBottomSheetDialogFragment _sf) {
        long enterTime = System.currentTimeMillis();
        BaseBottomSheetDialogFragment.handleStart(_sf);
        long exitEnterTime = System.currentTimeMillis();
        if (_sf.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.sheet.BaseBottomSheetDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(_sf, enterTime, exitEnterTime);
        }
    }

    /**
     * Times handleResume, which only runs the framework onResume, and reports to
     * onFragmentCreated.
     */
    @Keep
    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onResume(BaseBottomSheetDialogFragment _sf) {
        long enterTime = System.currentTimeMillis();
        BaseBottomSheetDialogFragment.handleResume(_sf);
        long exitEnterTime = System.currentTimeMillis();
        if (_sf.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.sheet.BaseBottomSheetDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(_sf, enterTime, exitEnterTime);
        }
    }
}
