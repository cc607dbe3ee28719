/*
 * Base for bottom sheet dialog fragments that pins the sheet to the bottom at full width with
 * wrapped height, and makes show and dismiss tolerant of state loss. The lifecycle callbacks
 * onCreate, onCreateView, onViewCreated, onStart and onResume do no work themselves. They call
 * BaseBottomSheetDialogFragmentWeaver, which times each call and runs the static handle methods
 * here, and these reach the framework through the private superOn methods. Subclasses supply a
 * layout through getLayoutId and bind it in onContentViewCreated. Showing first resets private
 * DialogFragment flags by reflection, then adds or re-shows the fragment synchronously.
 */
package com.torveria.duapp.common.dialog.sheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

import app.log2.AppLogger;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {


    /**
     * Set to the BaseBottomSheetDialog built in onCreateDialog; it is null until the dialog is
     * created.
     */
    public BaseBottomSheetDialog dialog;
    /**
     * Optional callback run from onDismiss after the framework's own dismissal handling; when
     * null, nothing extra runs.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Starting value for the layout id in the weaver's onCreateView, before getLayoutId overwrites
     * it.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BaseBottomSheetDialogFragmentWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return BaseBottomSheetDialogFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container,
                savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBottomSheetDialogFragmentWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        BaseBottomSheetDialogFragmentWeaver.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onResume() {
        BaseBottomSheetDialogFragmentWeaver.FragmentMethodWeaver_onResume(this);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the BaseBottomSheetDialog subclass so that hide clears window animations;
        // dismissing with animation lets the sheet animate away before the dialog closes.
        dialog = new BaseBottomSheetDialog(getContext(), getTheme());
        dialog.setDismissWithAnimation(true);
        return dialog;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists. Zero decor padding, full width, wrapped height and bottom
        // gravity make the window span the screen width and sit on the bottom edge.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * Returning -1 means no layout, and the weaver's onCreateView throws a RuntimeException for
     * -1. A subclass that keeps this default and the inherited onCreateView therefore fails when
     * its view is created.
     */
    @Deprecated
    public int getLayoutId() {
        return -1;
    }


    /**
     * Hook called last in handleViewCreated with the view given to onViewCreated, after the sheet
     * container has been adjusted.
     */
    public abstract void onContentViewCreated(View view);

    public static void handleViewCreated(BaseBottomSheetDialogFragment fragment, @Nullable View view, Bundle savedInstanceState){
        // The framework onViewCreated runs first; the fragment view's parent is the sheet
        // container, which is resized, made transparent and handed to BottomSheetBehavior.from.
        fragment.superOnViewCreated(view, savedInstanceState);
        if(fragment.getView() != null) {
            View contentView = (View) fragment.getView().getParent();
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> controller = BottomSheetBehavior.from(contentView);
            // -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the behavior computes the
            // collapsed height itself.
            controller.setPeekHeight(-1);
        }
        fragment.onContentViewCreated(view);
    }

    public static void handleCreate(BaseBottomSheetDialogFragment fragment, Bundle savedInstanceState){
        fragment.superOnCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, because onCreateDialog reads
        // getTheme(); the fixed number is the theme resource argument.
        fragment.setStyle(STYLE_NO_FRAME, 2131820794);
    }

    public static void handleStart(BaseBottomSheetDialogFragment fragment){
        fragment.superOnStart();
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The attributes are read and written back unchanged, which re-applies them to the
                // window on each start.
                WindowManager.LayoutParams params = window.getAttributes();
                window.setAttributes(params);
            }
        }
        // Elevation is lowered to 0 only when it is above 0; zero or negative values are left
        // alone.
        if (fragment.getDialog() != null
                && fragment.getDialog().getWindow() != null
                && fragment.getDialog().getWindow().getDecorView().getElevation() > 0) {
            fragment.getDialog().getWindow().getDecorView().setElevation(0);
        }
    }

    public static void handleResume(BaseBottomSheetDialogFragment fragment){
        fragment.superOnResume();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }


    @Override
    public final void dismiss() {
        try {
            // Every dismiss goes through the state-loss-tolerant path, and exceptions are logged
            // with AppLogger.wtf instead of being rethrown.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            AppLogger.wtf("base dialog fragment dismiss exception", e);
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        try {
            // Any exception from the framework dismissal is logged and swallowed, so a failed
            // dismiss never propagates to the caller.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            AppLogger.wtf("base dialog fragment dismissAllowingStateLoss exception", e);
        }
    }


    /**
     * Shows the dialog. If the fragment is already added it is shown again, otherwise it is
     * added with the given tag. The transaction is committed allowing state loss, is not
     * added to the back stack, and pending transactions are executed right away.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag     The tag for this fragment.
     */
    @Override
    public final void show(FragmentManager manager, String tag) {
        // The reset runs before the null check, so the flags are cleared even when manager is null
        // and nothing is shown.
        clearDismissedFlags();
        if (manager == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Adding an already added fragment again makes the FragmentManager throw, so an added
        // fragment is only shown again.
        if (isAdded()) {
            fragmentTransaction.show(this).commitAllowingStateLoss();
            // Runs the commit at once, so the fragment's state changes happen before show returns
            // rather than later on the main thread.
            manager.executePendingTransactions();
        } else {
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
    }

    /**
     * Shows the dialog by adding the fragment with the given tag to the given transaction
     * and committing it allowing state loss. The transaction is not added to the back stack.
     *
     * @param transaction The transaction used to execute the operation.
     * @param tag         The tag for this fragment.
     * @return Returns the identifier of the committed transaction.
     */
    @Override
    @Deprecated
    public final int show(FragmentTransaction transaction, String tag) {
        // Unlike show, this variant neither checks isAdded nor executes pending transactions; the
        // commit is only scheduled, and its id is returned.
        clearDismissedFlags();
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showNow(FragmentManager manager, String tag) {
        // Performs the same steps as show, including the synchronous executePendingTransactions.
        clearDismissedFlags();
        if (manager == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (isAdded()) {
            fragmentTransaction.show(this).commitAllowingStateLoss();
            manager.executePendingTransactions();
        } else {
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
    }


    // Resets DialogFragment's private dismissed/shown flags through reflection.
    public final void clearDismissedFlags() {
        try {
            // Both fields are private to DialogFragment, so they are looked up on
            // DialogFragment.class, because getDeclaredField on this subclass does not see
            // inherited private fields. If a lookup fails, the trace is printed and showing
            // continues, possibly with mDismissed already reset.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);

            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These private wrappers exist because the static handle methods cannot call super; they give
     * those methods access to the framework implementations.
     */
    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnResume() {
        super.onResume();
    }
}
