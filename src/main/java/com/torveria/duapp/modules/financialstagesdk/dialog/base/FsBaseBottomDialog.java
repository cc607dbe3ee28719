/*
 * Abstract bottom-anchored dialog fragment whose overridable hooks supply the values
 * FsBaseBottomDialog$_boostWeave reads: cancel on outside touch, dim amount, height, layout id and
 * view binding. Each lifecycle override forwards to the matching static body. The private super$
 * methods, with their public static bridges, let those bodies call the superclass implementations.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public abstract class FsBaseBottomDialog extends FsDuDialogFragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Public and static so that code in another class can trigger this instance's superclass
     * onResume through the private helper.
     */
    public static void callSuperOnResume(FsBaseBottomDialog dialog) {
        dialog.super$onResume();
    }

    public static void callSuperOnViewCreated(FsBaseBottomDialog dialog, View view, Bundle savedInstanceState) {
        dialog.super$onViewCreated(view, savedInstanceState);
    }

    /**
     * 是否点击dialog以外的区域关闭dialog
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * dialog背景蒙层深浅
     *
     * @return [0, 1] 0为透明, 1为黑色
     */
    public float getDimAmount() {
        // 0.2 gives a light dim, and onStart copies the value into the window's dimAmount.
        return 0.2f;
    }

    /**
     * 大于0时作为dialog高度，否则自适应
     */
    public int getDialogHeight() {
        // -1 means no fixed height, so onStart uses WRAP_CONTENT, and any value above 0 becomes
        // the window height.
        return -1;
    }

    /**
     * @deprecated use ViewBinding instead getLayout
     */
    @Deprecated
    @LayoutRes
    public int getLayoutId() {
        return -1;
    }

    public ViewBinding onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Returning null makes onCreateView fall back to getLayoutId.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
