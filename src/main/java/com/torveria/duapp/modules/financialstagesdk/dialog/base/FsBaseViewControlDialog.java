/*
 * Base for dialogs that drive a placeholder layout from network request callbacks. onStart2 shows
 * loading, onSuccess shows the target content and onFailure shows a network error, and each of
 * them first locates the placeholder lazily. Its lifecycle overrides hand off to the
 * FsBaseViewControlDialog$_boostWeave hooks, which reach the superclass through the static
 * callSuper bridges and the private super_ methods.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;
import com.torveria.duapp.modules.financialstagesdk.net.facade.RequestListener3;

public abstract class FsBaseViewControlDialog extends FsBaseDialogFragment implements RequestListener3 {
    /**
     * The placeholder is looked up once by its tag and then cached. It stays null while rootView
     * is null or while no view carries the tag, and in that case the three request callbacks do
     * nothing.
     */
    @Nullable
    public BasePlaceholderLayout placeholderLayout;

    // Lets the woven lifecycle hooks reach the superclass implementation.
    public static void callSuperOnResume(FsBaseViewControlDialog dialog) {
        dialog.super_onResume();
    }

    public static void callSuperOnViewCreated(FsBaseViewControlDialog dialog, View view, Bundle bundle) {
        dialog.super_onViewCreated(view, bundle);
    }

    public final void ensurePlaceholderLayout() {
        if (placeholderLayout == null && rootView != null) {
            placeholderLayout = rootView.findViewWithTag("DU_PlaceholderLayout");
        }
    }
    
    @Override
    public final void onFailure() {
        ensurePlaceholderLayout();
        if (placeholderLayout != null) {
            // The error state is given a ViewControlFunction built around this dialog.
            placeholderLayout.showNetworkError(new ViewControlFunction(this));
        }
    }

    @Override
    public final void onSuccess() {
        ensurePlaceholderLayout();
        if (placeholderLayout != null) {
            placeholderLayout.showTarget();
        }
    }

    @Override
    public final void onStart2() {
        ensurePlaceholderLayout();
        if (placeholderLayout != null) {
            placeholderLayout.showLoading(null);
        }
    }

    /**
     * This hook is empty here. It is not final, so subclasses may override it.
     */
    public void onPlaceholderReady() {
        
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The whole callback is delegated to the weave hook, and that hook is what calls into the
        // superclass. Removing this call would skip the parent's onCreate.
        FsBaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FsBaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FsBaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        FsBaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsBaseViewControlDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * This method is private, so only the static bridge above can reach it. It is the one place in
     * this class that calls super.onResume.
     */
    private void super_onResume() {
        super.onResume();
    }

    private void super_onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
}
