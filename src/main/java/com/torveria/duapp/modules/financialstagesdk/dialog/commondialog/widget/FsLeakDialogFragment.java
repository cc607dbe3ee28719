/*
 * Reimplements dialog-fragment behaviour on a plain Fragment. When no container id is set,
 * onGetLayoutInflater builds a Dialog, onActivityCreated puts the fragment's view into it and
 * attaches weakly held cancel and dismiss listeners, onStart shows it, onStop hides it and
 * onDestroyView dismisses and drops it. dismissDialog dismisses the dialog and removes the
 * fragment, acting at most once until onAttach clears released. onCreate, onCreateView, onStart,
 * onResume and onViewCreated route through the timing wrappers in
 * FsLeakDialogFragment$_boostWeave, which call the static call* helpers, which reach Fragment
 * through the private super$ methods. Configuration survives recreation under android: bundle
 * keys.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class FsLeakDialogFragment extends Fragment {
    /**
     * Kept so onDestroyView can drop them; each holds this fragment only through a weak reference.
     */
    public DialogCancelListener cancelListener;
    public DialogDismissListener dismissListener;
    /**
     * 0 leaves the dialog window as built; 1 and 2 request window feature 1, and 3 also adds
     * window flags 24 first.
     */
    public int dialogStyle = 0;
    public int dialogTheme = 0;
    public boolean cancelable = true;
    public boolean showsDialog = true;
    /**
     * -1 means no back-stack entry; a value of 0 or more makes dismissDialog pop to that entry
     * instead of committing a removal.
     */
    public int backStackId = -1;
    @Nullable
    public Dialog dialog;
    /**
     * True while a dismissal is under way so DialogDismissListener does not call dismissDialog
     * again; callOnStart clears it before showing.
     */
    public boolean dismissing;
    /**
     * Set by dismissDialog or onDetach to stop dismissDialog from acting twice; onAttach clears
     * it.
     */
    public boolean released;
    public FsLeakDialogFragment() {
        super();
        new Runnable() {
            @Override
            public final void run() {
                if (FsLeakDialogFragment.this.dialog != null && !FsLeakDialogFragment.this.dismissing) {
                    dismissDialog();
                }

            }
        };
    }

    /**
     * Runs base onCreate, then decides showsDialog from Fragment's container id and restores saved
     * configuration.
     */
    public static void callOnCreate(FsLeakDialogFragment fragment, @Nullable Bundle savedInstanceState) {
        fragment.super$onCreate(savedInstanceState);
        new Handler();
        Field mContainerIdField = null;
        Integer containerId = null;
        try {
            // Fragment's private container id tells whether it was added into a view container
            mContainerIdField = FsLeakDialogFragment.class.getSuperclass().getDeclaredField("mContainerId");
            mContainerIdField.setAccessible(true);
            containerId = (Integer) mContainerIdField.get(fragment);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            containerId = null;
        }


        // A failed read leaves containerId null, treated as 0, so the fragment shows as a dialog;
        // adding it into a container gives a nonzero id and showsDialog false.
        fragment.showsDialog = (containerId != null ? containerId : 0) == 0;
        // Each key is read with the same default the field starts with, so keys that
        // onSaveInstanceState skipped leave the defaults in place.
        if (savedInstanceState != null) {
            fragment.dialogStyle = savedInstanceState.getInt("android:style", 0);
            fragment.dialogTheme = savedInstanceState.getInt("android:theme", 0);
            fragment.cancelable = savedInstanceState.getBoolean("android:cancelable", true);
            fragment.showsDialog = savedInstanceState.getBoolean("android:showsDialog", fragment.showsDialog);
            fragment.backStackId = savedInstanceState.getInt("android:backStackId", -1);
        }
    }

    public static void callOnResume(FsLeakDialogFragment fragment) {
        fragment.super$onResume();
    }

    public static void callOnStart(FsLeakDialogFragment fragment) {
        fragment.super$onStart();
        // Only a fragment whose dialog was built in onGetLayoutInflater shows one; clearing
        // dismissing lets a later user dismiss reach dismissDialog again.
        if (fragment.dialog != null) {
            fragment.dismissing = false;
            fragment.dialog.show();
        }

    }

    public static View callOnCreateView(FsLeakDialogFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return fragment.super$onCreateView(inflater, container, savedInstanceState);
    }

    public static void callOnViewCreated(FsLeakDialogFragment fragment, View view, Bundle savedInstanceState) {
        fragment.super$onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onGetLayoutInflater having created this.dialog, which it does whenever
        // showsDialog is true.
        if (this.showsDialog) {
            View view = this.getView();
            if (view != null) {
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }

                this.dialog.setContentView(view);
            }

            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                this.dialog.setOwnerActivity(activity);
            }

            this.dialog.setCancelable(this.cancelable);
            // New listeners are made on every activity creation and hold the fragment weakly, so
            // the dialog does not keep the fragment reachable.
            DialogDismissListener dialogDismissListener = new DialogDismissListener();
            dialogDismissListener.fragment = new WeakReference<>(this);
            this.dismissListener = dialogDismissListener;
            this.dialog.setOnDismissListener(dismissListener);
            DialogCancelListener dialogCancelListener = new DialogCancelListener();
            dialogCancelListener.fragment = new WeakReference<>(this);
            this.cancelListener = dialogCancelListener;
            this.dialog.setOnCancelListener(cancelListener);
            if (savedInstanceState != null) {
                Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
                if (dialogState != null) {
                    this.dialog.onRestoreInstanceState(dialogState);
                }
            }

        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.released = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.dismissListener != null) {
            dismissListener = null;
        }

        if (this.cancelListener != null) {
            cancelListener = null;
        }

        // dismissing is set and the dismiss listener removed before dismiss(), so dismissing here
        // does not come back through DialogDismissListener into dismissDialog.
        if (this.dialog != null) {
            this.dismissing = true;
            this.dialog.setOnDismissListener(null);
            this.dialog.dismiss();
            if (!this.released && !this.dismissing) {
                this.dismissDialog();
            }

            // With dialog null, onStart, onStop and onSaveInstanceState skip dialog work until
            // onGetLayoutInflater builds a new one.
            this.dialog = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // After detach, dismissDialog skips its dismiss-and-remove steps until onAttach runs
        // again.
        if (!this.released) {
            this.released = true;
        }

    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Fragments in a container use the normal inflater; otherwise the Dialog is created here,
        // before any view, so views inflate against its context.
        if (!this.showsDialog) {
            return super.onGetLayoutInflater(savedInstanceState);
        } else {
            Dialog dialog = new Dialog(this.requireContext(), this.dialogTheme);
            this.dialog = dialog;
            switch (this.dialogStyle) {
                case 1:
                case 2:
                    dialog.requestWindowFeature(1);
                    break;
                case 3:
                    this.dialog.getWindow().addFlags(24);
                    dialog.requestWindowFeature(1);
                    break;
                default:
            }

            // Inflating through the dialog's context gives the fragment's views the dialog theme.
            return (LayoutInflater) dialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-default values are written; for example cancelable true is left out and
        // callOnCreate reads it back with default true.
        if (this.dialog != null) {
            Bundle dialogState = this.dialog.onSaveInstanceState();
            if (dialogState != null) {
                outState.putBundle("android:savedDialogState", dialogState);
            }
        }

        if (this.dialogStyle != 0) {
            outState.putInt("android:style", this.dialogStyle);
        }

        if (this.dialogTheme != 0) {
            outState.putInt("android:theme", this.dialogTheme);
        }

        if (!this.cancelable) {
            outState.putBoolean("android:cancelable", this.cancelable);
        }

        if (!this.showsDialog) {
            outState.putBoolean("android:showsDialog", this.showsDialog);
        }

        if (this.backStackId != -1) {
            outState.putInt("android:backStackId", this.backStackId);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.dialog != null) {
            // Hidden rather than dismissed, so the same dialog is shown again by callOnStart.
            this.dialog.hide();
        }

    }

    /**
     * Dismisses the dialog with its dismiss listener removed so the listener cannot re-enter,
     * marks dismissing, then removes the fragment by popping its back-stack entry or committing a
     * removal; requireFragmentManager throws if no manager is attached.
     */
    public final void dismissDialog() {
        if (!this.released) {
            this.released = true;
            if (this.dialog != null) {
                dialog.setOnDismissListener(null);
                this.dialog.dismiss();
            }

            this.dismissing = true;
            if (this.backStackId >= 0) {
                this.requireFragmentManager().popBackStack(this.backStackId, 1);
                // Cleared so a later dismissal does not pop the same entry again.
                this.backStackId = -1;
            } else {
                FragmentTransaction transaction = this.requireFragmentManager().beginTransaction();
                transaction.remove(this);
                // Allowing state loss lets the removal commit even after state has been saved,
                // where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }

        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Base onResume runs inside the timing wrapper, via callOnResume and super$onResume, before
     * the analytics call.
     */
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        FsLeakDialogFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public final void onStart() {
        FsLeakDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsLeakDialogFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable
                                 Bundle savedInstanceState) {
        return FsLeakDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        FsLeakDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    /**
     * Private bridges that let the static call* helpers invoke Fragment's own implementations,
     * which only an instance method can reach through super.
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
