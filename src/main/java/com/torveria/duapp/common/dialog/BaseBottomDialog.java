/*
 * Abstract base for dialog fragments anchored to the bottom of the screen. Subclasses supply a
 * ViewBinding or a layout id plus initView, and may tune dimming, height and
 * cancel-on-outside-touch. Every lifecycle override forwards to a static routine in
 * BaseBottomDialog$_boostWeave, which does the work and the timing. The private super$ methods and
 * the static invoke helpers give those routines a path back to the superclass onResume and
 * onViewCreated.
 */
package com.torveria.duapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 底部弹出对话框基类
 *
 * @see DuDialogFragment
 */

public abstract class BaseBottomDialog extends DuDialogFragment {
    public static final int DEFAULT_BOTTOM_STATE = 0;

    /**
     * 供织入类调用父类的onResume
     */
    public static void invokeOnResume(BaseBottomDialog dialog) {
        // Compiles because a static method of this class may call the instance's private helper,
        // which the routine class cannot.
        dialog.super$onResume();
    }

    /**
     * 供织入类调用父类的onViewCreated
     */
    public static void invokeOnViewCreated(BaseBottomDialog dialog, View view, Bundle bundle) {
        dialog.super$onViewCreated(view, bundle);
    }

    /**
     * 子类可重写实现自己的ViewBinding
     *
     * @param layoutInflater inflater
     * @param viewGroup      parent
     * @param attachToParent 是否挂载到parent
     * @return ViewBinding对象
     */
    public ViewBinding onCreateViewBinding(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Returning null makes onCreateView fall back to getLayoutId().
        return null;
    }

    /**
     * 在onCreateView中以根布局调用
     *
     * @param view rootView
     */
    public abstract void initView(View view);

    /**
     * 窗口背景变暗程度
     *
     * @return [0~1]
     */
    public float getDimAmount() {
        return 0.2F;
    }

    /**
     * dialog高度
     *
     * @return 不设置则使用wrap_content
     */
    public int getDialogHeight() {
        // The default -1, like any value of 0 or below, makes onStart use WRAP_CONTENT.
        return -1;
    }

    /**
     * @return 点击外部是否取消dialog
     */
    public boolean isCanceledOnTouchOutside() {
        // Read only during onCreateView and passed to setCanceledOnTouchOutside.
        return true;
    }

    /**
     * @return layoutId, 推荐子类重写onCreateViewBinding(LayoutInflater, ViewGroup, boolean)来实现ViewBinding
     */
    @Deprecated
    @LayoutRes
    public int getLayoutId() {
        // If both this and onCreateViewBinding keep their defaults, onCreateView throws.
        return -1;
    }

    // 生命周期方法交由织入类处理并统计耗时
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The routine chains to DuDialogFragment's routine instead of this method calling
        // super.onCreate.
        BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onResume() {
        BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBottomDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * Calling onResume() here instead would re-enter the override and its routine, recursing
     * without end.
     */
    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
