/*
 * Bottom dialog whose layout, height, dim amount and cancel-on-outside-touch setting are plain
 * public fields, exposed to FsBaseBottomDialog through final getter overrides. onSaveInstanceState
 * writes the four values under bottom_* keys, and the onCreate weave hook reads them back, so both
 * sides must keep the same keys and types. The lifecycle overrides hand off to
 * FsBottomDialog$_boostWeave.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

public class FsBottomDialog extends FsBaseBottomDialog {

    public boolean cancelOutside = true;

    /**
     * This is 0 until a caller sets it, and getLayoutId returns it as is.
     */
    @LayoutRes
    public int layoutRes;

    public float dimAmount = 0.2f;

    /**
     * This is MATCH_PARENT, which is -1, unless set, and getDialogHeight returns it unchanged.
     */
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public FragmentManager fragmentManager;

    /** The manager that the dialog is shown on, under the name its Kotlin callers use. */
    public FragmentManager getHostFragmentManager() {
        return fragmentManager;
    }

    public void setHostFragmentManager(FragmentManager hostFragmentManager) {
        this.fragmentManager = hostFragmentManager;
    }

    // Lets the woven lifecycle hooks reach the superclass implementation.
    public static void callSuperOnResume(FsBottomDialog dialog) {
        dialog.super_onResume();
    }

    public static void callSuperOnViewCreated(FsBottomDialog dialog, View view, Bundle bundle) {
        dialog.super_onViewCreated(view, bundle);
    }

    @Override
    public final boolean isCanceledOnTouchOutside() {
        return cancelOutside;
    }

    @Override
    public final float getDimAmount() {
        return dimAmount;
    }

    @Override
    public final int getDialogHeight() {
        return height;
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Each key and type here must match the read in the onCreate weave hook, such as putFloat
        // paired with getFloat. Otherwise the value comes back as the type's default.
        outState.putInt("bottom_layout_res", layoutRes);
        outState.putInt("bottom_height", height);
        outState.putFloat("bottom_dim", dimAmount);
        outState.putBoolean("bottom_cancel_outside", cancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The weave hook runs the parent onCreate and then restores the saved fields.
        FsBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FsBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FsBottomDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        FsBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsBottomDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * This is reached only through callSuperOnResume, which lets the weave hook invoke the
     * superclass onResume.
     */
    private void super_onResume() {
        super.onResume();
    }

    private void super_onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
