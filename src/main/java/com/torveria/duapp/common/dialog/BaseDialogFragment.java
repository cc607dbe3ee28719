/*
 * Abstract base for centered dialog fragments. It builds its view from a ViewBinding or a layout
 * id, hosts it in a BaseAppCompatDialog, and on start lays the window out full width and
 * wrap-content high. Lifecycle overrides forward to static routines in
 * BaseDialogFragment$_boostWeave. Through the static invoke helpers and the private super$
 * methods, those routines call the superclass onResume and onViewCreated and then report the
 * screen view or call initView. showInActivity and showInFragment show the dialog only when
 * SafetyUtil reports the host alive.
 */
package com.torveria.duapp.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.safety.SafetyUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 对话框样式Fragment的基类。
 * 封装DialogFragment，在展示样式、背景颜色等进行了简单的封装
 *
 * @see DuDialogFragment
 */

public abstract class BaseDialogFragment extends DuDialogFragment {
    public static final int DEFAULT_FRAGMENT_STATE = 0;

    /**
     * Assigned by onCreateView to the built root, whether it came from the binding or the layout.
     * It is null before that.
     */
    public View rootView;

    /**
     * 供织入类调用父类的onResume，并上报页面浏览
     */
    public static void invokeOnResume(BaseDialogFragment fragment) {
        fragment.super$onResume();
        // Tracked after super.onResume, so every resume of the dialog fragment is reported as a
        // screen view.
        SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
    }

    /**
     * 供织入类调用父类的onViewCreated，随后初始化视图
     */
    public static void invokeOnViewCreated(BaseDialogFragment fragment, View view, Bundle bundle) {
        // The superclass runs first so that initView sees a fully created fragment view.
        fragment.super$onViewCreated(view, bundle);
        fragment.initView(view);
    }

    private void super$onResume() {
        super.onResume();
    }

    /**
     * Calling onViewCreated() here instead would loop back into the routine and recurse.
     */
    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * @return Style
     */
    public int getThemeStyle() {
        // Read once in onCreate for setStyle, and through getTheme() it reaches the dialog built
        // in onCreateDialog.
        return 2131820791;
    }

    /**
     * 此方法将会在 getView() != null 时被调用
     * <p>
     * 相当于 onViewCreated()
     *
     * @param view rootView
     */
    public abstract void initView(View view);

    /**
     * @param layoutInflater inflater
     * @param viewGroup      parent
     * @param attachToParent 是否挂载到parent
     * @return ViewBinding对象
     */
    public ViewBinding onCreateViewBinding(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return null;
    }

    /**
     * @return layoutId, 推荐子类重写onCreateViewBinding(LayoutInflater, ViewGroup, boolean)来实现ViewBinding
     */
    @Deprecated
    public int getLayoutId() {
        return -1;
    }

    public void setupWindow() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window win = getDialog().getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the window edges instead of
        // being inset by the decor's default padding.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(layoutParams);
        // Turning off outline clipping keeps content drawn beyond the decor's outline visible.
        win.getDecorView().setClipToOutline(false);
    }

    public final void showInActivity(AppCompatActivity activity) {
        if (SafetyUtil.isActivityAlive(activity)) {
            // Shown with a null tag, so the fragment manager cannot find this dialog by tag later.
            show(activity.getSupportFragmentManager(), null);
        }
    }

    public final void showInFragment(Fragment fragment) {
        if (SafetyUtil.isSupportFragmentAlive(fragment)) {
            // The child fragment manager ties the dialog to the host fragment's lifecycle.
            show(fragment.getChildFragmentManager(), null);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme() returns the style set in onCreate, so the dialog uses getThemeStyle().
        // BaseAppCompatDialog adds its hide and show animation swap.
        return new BaseAppCompatDialog(getContext(), getTheme());
    }

    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Replaces any earlier listener in the inherited onDismissListener field.
        this.onDismissListener = listener;
    }

    // 生命周期方法交由织入类处理并统计耗时
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onResume() {
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }
}
