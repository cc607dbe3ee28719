/*
 * Concrete bottom dialog set up through public fields rather than overrides: the layout, height,
 * dim, outside-tap cancel, and the tag and manager used by showDialog. The final getters feed
 * these fields to FinanceBaseBottomDialog's view and window setup. onSaveInstanceState writes the
 * four display fields, which the create hook reads back after recreation. Lifecycle overrides
 * forward to FinanceBottomDialog$_boostWeave.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

public class FinanceBottomDialog extends FinanceBaseBottomDialog {
    @LayoutRes
    public int layoutRes;
    public boolean cancelOutside = true;
    public String dialogTag = "base_bottom_dialog";
    public float dimAmount = 0.2f;

    /**
     * MATCH_PARENT (-1) is not positive, so by default onStart gives the window WRAP_CONTENT
     * height. Set a pixel value above 0 for a fixed height.
     */
    public int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Must be set before showDialog. If it is null, show returns without doing anything.
     */
    public FragmentManager fragmentManager;

    public final static int initialFlag = 0;

    public static void resumeInBottom(FinanceBottomDialog dialog) {
        dialog.superOnResume();
    }

    public static void viewCreatedInBottom(FinanceBottomDialog dialog, View view, Bundle bundle) {
        dialog.superOnViewCreated(view, bundle);
    }

    /**
     * The tag only matters when the dialog is not added yet; an added instance is just shown
     * again.
     */
    public final void showDialog() {
        show(fragmentManager, dialogTag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must stay in step with the reads in the create hook. dialogTag and fragmentManager
        // are not saved, so after recreation they hold their initial values.
        outState.putInt("bottom_layout_res", layoutRes);
        outState.putInt("bottom_height", dialogHeight);
        outState.putFloat("bottom_dim", dimAmount);
        outState.putBoolean("bottom_cancel_outside", cancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        return cancelOutside;
    }

    @Override
    public final float getDimAmount() {
        return dimAmount;
    }

    @Override
    public final int getDialogHeight() {
        return dialogHeight;
    }

    @Deprecated
    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FinanceBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FinanceBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FinanceBottomDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        FinanceBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FinanceBottomDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * Private so the static helpers above can call super.onResume and super.onViewCreated, which
     * reach FinanceBaseBottomDialog's overrides and their tracking.
     */
    private void superOnResume() {
        super.onResume();
    }

    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
