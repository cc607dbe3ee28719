/*
 * Extends the AppCompat dialog fragment so it can be shown again after a dismiss, without dismiss
 * errors escaping to the caller. Both show overloads and showNow reset DialogFragment's private
 * dismissed and shown-by-me flags by reflection. They then show the fragment if it is already
 * added, or add it, commit allowing state loss and run pending transactions at once. dismiss goes
 * through dismissAllowingStateLoss, and each of the two logs and drops any exception. Five
 * lifecycle callbacks delegate to the timing helper. The helper returns through the static
 * callSuper bridges into the private super$ methods, which a static method needs in order to reach
 * the superclass versions.
 */
package com.torveria.duapp.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public class DuDialogFragment extends AppCompatDialogFragment {
    /**
     * Optional. It is called after the superclass has handled the dismiss, and skipped when null.
     */
    public DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void dismiss() {
        try {
            // dismiss never takes the state-checked path, so dismissing after onSaveInstanceState
            // does not throw IllegalStateException to the caller.
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            logging.Logger2.error("base dialog fragment dismiss exception", e);
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            logging.Logger2.error("base dialog fragment dismissAllowingStateLoss exception", e);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss(dialog);
        }

    }

    @Override
    @Deprecated
    public int show(FragmentTransaction transaction, String tag) {
        // The flags are reset before the add, so a fragment that was dismissed earlier can be
        // shown again through this transaction.
        this.clearDismissedFlags();
        transaction.add(this, tag);
        // The commit id is kept as the back stack id, so dismiss pops a back stack entry.
        int backStackId = transaction.commitAllowingStateLoss();
        try {
            // The field is private to DialogFragment, so it is written by reflection. If the
            // lookup or write fails, the stack trace is printed and the commit id is still
            // returned.
            Field mBackStackIdField = DialogFragment.class.getDeclaredField("mBackStackId");
            mBackStackIdField.setAccessible(true);
            mBackStackIdField.setInt(this, backStackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backStackId;
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // A null or destroyed manager makes the call do nothing: no dialog is shown and no
        // exception is thrown.
        if (manager != null && !manager.isDestroyed()) {
            this.clearDismissedFlags();
            FragmentTransaction ft = manager.beginTransaction();
            // A fragment that is already added is only made visible, because adding the same
            // fragment again would make the transaction throw.
            if (this.isAdded()) {
                ft.show(this).commitAllowingStateLoss();
                // Runs the commit synchronously, so the dialog is attached by the time showNow
                // returns.
                manager.executePendingTransactions();
            } else {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }

        }
    }

    // Resets DialogFragment's private state so the dialog can be shown again after a dismiss.
    public final void clearDismissedFlags() {
        // The fields are set in order. If the first lookup fails, the second is never reset, and
        // only a stack trace is printed.
        try {
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Same steps as showNow, including the synchronous execution of pending transactions, so
        // this show also completes before it returns.
        if (manager != null && !manager.isDestroyed()) {
            this.clearDismissedFlags();
            FragmentTransaction ft = manager.beginTransaction();
            if (this.isAdded()) {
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
    public void onCreate(Bundle savedInstanceState) {
        // The override calls only the timing helper, which reaches super.onCreate through
        // callSuperOnCreate. Breaking that chain would skip the Fragment's own onCreate.
        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * The helper is static and cannot call super itself. Each bridge forwards to the matching
     * private super$ method on the given fragment.
     */
    public static View callSuperOnCreateView(DuDialogFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return fragment.super$onCreateView(inflater, container, savedInstanceState);
    }

    public static void callSuperOnCreate(DuDialogFragment fragment, Bundle savedInstanceState) {
        fragment.super$onCreate(savedInstanceState);
    }

    public static void callSuperOnStart(DuDialogFragment fragment) {
        fragment.super$onStart();
    }

    public static void callSuperOnResume(DuDialogFragment fragment) {
        fragment.super$onResume();
    }

    public static void callSuperOnViewCreated(DuDialogFragment fragment, View view, Bundle savedInstanceState) {
        fragment.super$onViewCreated(view, savedInstanceState);
    }

    /**
     * These are reached only through the static bridges, and each makes a single call to the
     * superclass callback.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private View super$onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
