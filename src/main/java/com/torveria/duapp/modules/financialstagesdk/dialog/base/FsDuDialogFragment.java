/*
 * Base dialog fragment that makes showing and dismissing tolerant of lifecycle state. Each
 * FragmentManager show path, and the transaction-based show, first resets two private
 * DialogFragment flags by reflection. It then adds or shows the fragment with
 * commitAllowingStateLoss. dismiss is routed to dismissAllowingStateLoss, and both methods catch
 * and log exceptions. Lifecycle callbacks are handed to FsDuDialogFragment$_boostWeave, which
 * times them and comes back through the static callSuper bridges to the private super_ methods.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torveria.duapp.modules.financialstagesdk.utils.FsLog;

import java.lang.reflect.Field;

public class FsDuDialogFragment extends AppCompatDialogFragment {

    public FsDuDialogFragment() {}

    // Lets the woven lifecycle hooks reach the superclass implementation.
    public static void callSuperOnCreate(FsDuDialogFragment fragment, Bundle bundle) {
        fragment.super_onCreate(bundle);
    }

    public static void callSuperOnStart(FsDuDialogFragment fragment) {
        fragment.super_onStart();
    }

    public static View callSuperOnCreateView(FsDuDialogFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return fragment.super_onCreateView(inflater, container, bundle);
    }

    public static void callSuperOnResume(FsDuDialogFragment fragment) {
        fragment.super_onResume();
    }

    public static void callSuperOnViewCreated(FsDuDialogFragment fragment, View view, Bundle bundle) {
        fragment.super_onViewCreated(view, bundle);
    }

    @Override
    public void dismiss() {
        // super.dismiss is never called. Going through the state-loss variant means a dismiss
        // after the state is saved does not throw, and any other exception is logged instead of
        // propagated.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            FsLog.INSTANCE.e("base dialog fragment dismiss exception " + e.toString());
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Failures from the superclass are logged through FsLog and dropped, so callers see a
        // normal return.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            FsLog.INSTANCE.e("base dialog fragment dismissAllowingStateLoss exception " + e.toString());
        }
    }

    @Deprecated
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The flags are cleared before the add, so the transaction starts from a not-dismissed
        // state.
        clearDismissedFlags();
        transaction.add(this, tag);
        // Committing with state loss lets a call after onSaveInstanceState go through without
        // throwing. The return value is the commit id, kept as the back stack id for dismiss.
        int backStackId = transaction.commitAllowingStateLoss();
        // The id is negative unless the transaction was put on the back stack before being passed
        // in. Whatever its value, it is written into the private mBackStackId field and returned.
        // If reflection fails, the stack trace is printed and the id is still returned.
        try {
            Field backStackIdField = DialogFragment.class.getDeclaredField("mBackStackId");
            backStackIdField.setAccessible(true);
            backStackIdField.setInt(this, backStackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backStackId;
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // A null or destroyed manager returns silently without showing. The body is the same as
        // show below, so showNow and show behave identically here.
        if (manager == null || manager.isDestroyed()) return;
        clearDismissedFlags();
        FragmentTransaction ft = manager.beginTransaction();
        // Adding a fragment that is already added throws, so an added fragment is only shown
        // again.
        if (!isAdded()) {
            ft.add(this, tag).commitAllowingStateLoss();
            manager.executePendingTransactions(); // 立即生效
        } else {
            ft.show(this).commitAllowingStateLoss(); // Fragment已添加，直接显示
            manager.executePendingTransactions();
        }
    }

    /**
     * Sets mDismissed and mShownByMe to false. Both are in one try block, so if the first is set
     * and the second lookup fails, only mDismissed is cleared. The exception is printed and not
     * rethrown.
     */
    public final void clearDismissedFlags() {
        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);

            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(@Nullable FragmentManager manager, String tag) {
        if (manager == null || manager.isDestroyed()) return;
        clearDismissedFlags();
        FragmentTransaction ft = manager.beginTransaction();
        // isAdded decides the path. A fresh fragment is added under the tag, and an attached one
        // is shown. Either way, executePendingTransactions runs the commit before the method
        // returns.
        if (!isAdded()) {
            ft.add(this, tag).commitAllowingStateLoss();
            manager.executePendingTransactions(); // 立即生效
        } else {
            ft.show(this).commitAllowingStateLoss(); // Fragment已添加，直接显示
            manager.executePendingTransactions();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The weave hook calls back into super_onCreate through callSuperOnCreate. Without that
        // call, the superclass onCreate would never run.
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    private void super_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super_onStart() {
        super.onStart();
    }

    private View super_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void super_onResume() {
        super.onResume();
    }

    private void super_onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
