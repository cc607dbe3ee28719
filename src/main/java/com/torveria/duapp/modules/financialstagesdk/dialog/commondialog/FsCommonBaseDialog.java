/*
 * Abstract DialogFragment base for the SDK's common dialogs. Subclasses supply a layout id or a
 * view and may override the dim, animation, gravity and size hooks. The onCreate, onCreateView,
 * onViewCreated, onStart and onResume overrides run their logic through the woven static helpers,
 * which reach back here through the bridge methods, and the Sensors overrides add analytics
 * tracking after them. On destroy the shared DialogTaskQueue is polled under its lock.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class FsCommonBaseDialog extends DialogFragment {
    public static final Point displaySize = new Point();
    /**
     * Set by the woven onCreateView helper and returned as the fragment's view.
     */
    public View contentView;

    public abstract View createContentView();

    /**
     * A positive id takes priority; createContentView is consulted only when this returns zero or
     * less.
     */
    public abstract int getLayoutId();

    /**
     * Private bridges to the superclass callbacks, reached by the static helpers through the
     * public static methods below.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnStart() {
        super.onStart();
    }

    public float getDimAmount() {
        return 0.2f;
    }

    /**
     * Zero keeps the window's existing animations; only a positive resource id is applied in
     * onStart.
     */
    public int getWindowAnimations() {
        return 0;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 17 is Gravity.CENTER.
     */
    public int getGravity() {
        return 17;
    }

    /**
     * Any value of zero or less is turned into WRAP_CONTENT in applyDialogWindow. For example, an
     * override that returns -1 (MATCH_PARENT) fails the > 0 check and the width becomes -2.
     */
    public int getLayoutWidth() {
        return -2;
    }

    public int getLayoutHeight() {
        return -2;
    }

    /**
     * The superclass onStart runs first, and the window is styled only after that call.
     */
    public static void applyDialogWindow(FsCommonBaseDialog fsCommonBaseDialog) {
        fsCommonBaseDialog.superOnStart();
        Dialog dialog = fsCommonBaseDialog.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background lets the content view's own background and shape show
                // without the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                if (fsCommonBaseDialog.getWindowAnimations() > 0) {
                    window.setWindowAnimations(fsCommonBaseDialog.getWindowAnimations());
                }
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (fsCommonBaseDialog.getLayoutWidth() > 0) {
                    attributes.width = fsCommonBaseDialog.getLayoutWidth();
                } else {
                    attributes.width = -2;
                }
                if (fsCommonBaseDialog.getLayoutHeight() > 0) {
                    attributes.height = fsCommonBaseDialog.getLayoutHeight();
                } else {
                    attributes.height = -2;
                }
                attributes.dimAmount = fsCommonBaseDialog.getDimAmount();
                attributes.gravity = fsCommonBaseDialog.getGravity();
                // The attributes object is edited in place and then written back, because the
                // changes take effect only through setAttributes.
                window.setAttributes(attributes);
            }
        }
    }

    // Gives the woven lifecycle helpers access to the superclass implementations.
    public static void callSuperOnCreate(FsCommonBaseDialog fsCommonBaseDialog, Bundle bundle) {
        fsCommonBaseDialog.superOnCreate(bundle);
    }

    public static void callSuperOnResume(FsCommonBaseDialog fsCommonBaseDialog) {
        fsCommonBaseDialog.superOnResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is polled while holding its lock on every destroy, whether or not this dialog
        // was queued.
        DialogTaskQueue dialogTaskQueue = DialogTaskQueue.SingletonHolder.INSTANCE;
        synchronized (dialogTaskQueue) {
            dialogTaskQueue.pollTask();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The real body is in the woven helper, which times the superclass call.
        FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, layoutInflater, viewGroup, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Timing and the superclass call run first, then the Sensors resume tracking.
        FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    public FsCommonBaseDialog() {
    }
}
