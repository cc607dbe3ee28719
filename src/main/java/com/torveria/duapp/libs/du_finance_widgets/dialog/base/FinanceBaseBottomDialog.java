/*
 * Base for bottom-anchored dialogs built on DialogFragment. Its lifecycle overrides forward to the
 * static hooks in FinanceBaseBottomDialog$_boostWeave, which call back into the public static
 * helpers here and, through the private superOn* wrappers, into DialogFragment. Resume, pause,
 * hidden-state, view-created and visibility-hint callbacks are also passed to FragmentTrackHelper.
 * Subclasses supply content through createViewBinding or getLayoutRes, and tune the window through
 * the overridable getters that onStart reads. Showing and dismissing commit with state loss
 * allowed and reset DialogFragment's dismiss flags, so one instance can be shown again.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public abstract class FinanceBaseBottomDialog extends DialogFragment {

    public final static int defaultFlag = 0;

    /**
     * super.onCreate runs first, then setStyle, which only takes effect if it is called before
     * DialogFragment builds its Dialog.
     */
    public static void createWithStyle(FinanceBaseBottomDialog dialog, Bundle bundle) {
        dialog.superOnCreate(bundle);
        // 2131820894 is the bottom dialog theme resource
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 2131820894);
    }

    public static void startWithWindow(FinanceBaseBottomDialog dialog) {
        dialog.superOnStart();
        // Without a Dialog the window is left alone and onWindowConfigured is not called.
        if (dialog.getDialog() != null) {
            Window window = dialog.getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dialog.getDimAmount();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Only a positive pixel height is used as given. MATCH_PARENT (-1), the default from
            // getDialogHeight, and 0 both fall through to WRAP_CONTENT. For example, 600 gives a
            // 600 px window, while the default gives a window sized to its content.
            if (dialog.getDialogHeight() > 0) {
                params.height = dialog.getDialogHeight();
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            params.gravity = Gravity.BOTTOM;
            // setAttributes applies the changed params to the window. onWindowConfigured runs
            // after it, so subclasses see the final layout.
            window.setAttributes(params);
            dialog.onWindowConfigured();
        }
    }

    public static void resumeInBase(FinanceBaseBottomDialog dialog) {
        dialog.superOnResume();
    }

    public static void viewCreatedInBase(FinanceBaseBottomDialog dialog, View view, Bundle bundle) {
        dialog.superOnViewCreated(view, bundle);
    }

    @Deprecated
    @LayoutRes
    public int getLayoutRes() {
        // -1 means no layout, which leaves createViewBinding as the only source of content.
        return -1;
    }

    /**
     * Returning null makes onCreateView fall back to getLayoutRes(). The hook passes attachToRoot
     * as false.
     */
    public ViewBinding createViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return null;
    }

    public boolean isCancelOnTouchOutside() {
        return true;
    }

    public void onWindowConfigured() {
    }

    /**
     * Dim level behind the window, from 0 (none) to 1 (fully dark), applied in onStart.
     */
    public float getDimAmount() {
        return 0.2f;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    // Clears DialogFragment's internal dismiss state so the dialog can be shown again
    public final void resetDismissState() {
        // Reflection on private DialogFragment fields. If either field is missing or inaccessible,
        // the exception is printed and showing continues with any flag not yet reset left
        // unchanged.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // A null manager, or one already destroyed, means nothing is shown and nothing is thrown.
        if (manager != null) {
            if (manager.isDestroyed()) {
                return;
            }
            // The flags are cleared before each commit so that an instance dismissed earlier can
            // be committed again.
            resetDismissState();
            FragmentTransaction ft = manager.beginTransaction();
            // An instance that is still added is only made visible again; otherwise it is added
            // under tag. commitAllowingStateLoss avoids the IllegalStateException a plain commit
            // throws after the host has saved its state, and executePendingTransactions runs the
            // transaction now rather than later.
            if (isAdded()) {
                ft.show(this).commitAllowingStateLoss();
                manager.executePendingTransactions();
            } else {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        }
    }

    @Override
    @Deprecated
    public final int show(FragmentTransaction transaction, String tag) {
        // Always adds, so this path expects an instance that has not been added yet. It returns
        // the commit id.
        resetDismissState();
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showNow(FragmentManager manager, String tag) {
        // Same steps as show, which also executes the transaction at once, so the two calls behave
        // alike.
        if (manager != null) {
            if (manager.isDestroyed()) {
                return;
            }
            resetDismissState();
            FragmentTransaction ft = manager.beginTransaction();
            if (isAdded()) {
                ft.show(this).commitAllowingStateLoss();
                manager.executePendingTransactions();
            } else {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        }
    }

    @Override
    public final void dismiss() {
        // dismissAllowingStateLoss lets a dismiss go through after state is saved. Any exception
        // is printed rather than reaching the caller.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The hook runs first, so DialogFragment.onResume has finished before the resume is
        // tracked.
        FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * super calls can only be made from inside this class, so these private wrappers let the
     * static helpers reach DialogFragment's versions.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
