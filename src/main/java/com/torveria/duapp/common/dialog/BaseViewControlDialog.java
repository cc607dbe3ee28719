/*
 * Abstract dialog fragment that implements LoadingCallback by switching a PlaceholderLayout
 * between loading, empty, network-error and content states. The layout is found lazily by its tag
 * in rootView and cached in placeholderLayout. Every show or hide method first calls
 * ensurePlaceholderLayout and does nothing if the field is still null. The lifecycle overrides
 * hand all work to BaseViewControlDialog$_boostWeave. That class reaches the superclass onResume
 * and onViewCreated only through the static callSuper bridges and the private super$ methods
 * behind them.
 */
package com.torveria.duapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.debug.EnvFlags;
import app.event2.LoadingCallback;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public abstract class BaseViewControlDialog extends BaseDialogFragment implements LoadingCallback {
    public static final int DEFAULT_VALUE;

    /**
     * Null until ensurePlaceholderLayout finds the tagged view; once set, later calls skip the
     * lookup.
     */
    @Nullable
    public PlaceholderLayout placeholderLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Static so the separate _boostWeave class can reach the private super$onResume without going
     * back through onResume.
     */
    public static void callSuperOnResume(BaseViewControlDialog dialog) {
        dialog.super$onResume();
    }

    public static void callSuperOnViewCreated(BaseViewControlDialog dialog, View view, Bundle savedInstanceState) {
        dialog.super$onViewCreated(view, savedInstanceState);
    }

    // Looks the placeholder up by its tag in the root view on first use.
    public final void ensurePlaceholderLayout() {
        if (placeholderLayout == null) {
            // With no root view yet this returns with the field still null, so a later call
            // retries the lookup.
            if (rootView == null) {
                return;
            }
            placeholderLayout = (PlaceholderLayout) rootView.findViewWithTag("DU_PlaceholderLayout");
            // A missing tagged view throws only when EnvFlags.enabled is set. Otherwise the field
            // stays null, the show and hide methods do nothing, and each later call repeats the
            // lookup.
            if (placeholderLayout == null && EnvFlags.enabled) {
                throw new NullPointerException("You Must add PlaceholderLayout in your layout xml at first!!!");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        BaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    public void onPlaceholderReady() {

    }

    @Override
    public final void hidePlaceholder() {
        ensurePlaceholderLayout();
        // This null check covers both a missing root view and a layout without the tagged
        // placeholder.
        if (placeholderLayout != null) {
            placeholderLayout.showTargetView();
        }
    }

    @Override
    public final void showEmpty() {
        ensurePlaceholderLayout();
        if (placeholderLayout != null) {
            placeholderLayout.showEmpty(-1, null, null, null);
        }
    }

    @Override
    public final void showLoading() {
        ensurePlaceholderLayout();
        if (placeholderLayout != null) {
            placeholderLayout.showLoading(null);
        }
    }

    @Override
    public final void showError() {
        ensurePlaceholderLayout();
        if (placeholderLayout != null) {
            // The network-error state receives a ViewControlDismissAction created for this dialog.
            placeholderLayout.showNetworkError(new ViewControlDismissAction(this));
        }
    }

    @Override
    public void onResume() {
        BaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    // Lets the woven code reach the superclass implementation.
    private void super$onResume() {
        super.onResume();
    }

    /**
     * Private counterpart of super$onResume for onViewCreated, reached only through
     * callSuperOnViewCreated.
     */
    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
