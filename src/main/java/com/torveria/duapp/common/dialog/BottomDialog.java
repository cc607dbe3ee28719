/*
 * Bottom dialog whose layout resource, height, dim amount and outside-cancel flag are plain public
 * fields returned through the BaseBottomDialog hooks. onSaveInstanceState writes the four fields
 * under bottom_* keys, and BottomDialog$_boostWeave reads them back in onCreate, so they survive
 * recreation. The lifecycle overrides forward to that helper, which reaches the superclass
 * onResume and onViewCreated through the callSuper bridges.
 */
package com.torveria.duapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class BottomDialog extends BaseBottomDialog {
    public static final int DEFAULT_VALUE;

    /**
     * Defaults to true; isCanceledOnTouchOutside returns it and onCreate restores it from a saved
     * bundle.
     */
    public boolean cancelOutside = true;

    /**
     * Defaults to 0 until set; getLayoutId returns it as is.
     */
    @LayoutRes
    public int layoutRes;

    public float dimAmount = 0.2f;

    /**
     * Defaults to MATCH_PARENT; getDialogHeight returns it as is.
     */
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;

    static {
        DEFAULT_VALUE = 0;
    }

    public static void callSuperOnResume(BottomDialog dialog) {
        dialog.super$onResume();
    }

    public static void callSuperOnViewCreated(BottomDialog dialog, View view, Bundle savedInstanceState) {
        dialog.super$onViewCreated(view, savedInstanceState);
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
    public final void initView(View view) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in BottomDialog$_boostWeave's onCreate; a renamed
        // key would restore as 0, 0f or false.
        outState.putInt("bottom_layout_res", layoutRes);
        outState.putInt("bottom_height", height);
        outState.putFloat("bottom_dim", dimAmount);
        outState.putBoolean("bottom_cancel_outside", cancelOutside);
        // The four fields are written before the superclass saves its own state into the same
        // bundle.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        BottomDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        BottomDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BottomDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    // Lets the woven code reach the superclass implementation.
    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
