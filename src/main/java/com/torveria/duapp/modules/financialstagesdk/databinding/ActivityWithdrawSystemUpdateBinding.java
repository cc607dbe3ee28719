/*
 * Binds the withdrawal system-update screen, whose root is itself a BasePlaceholderLayout
 * containing a second one, mainPlaceholder. inflate creates and optionally attaches the layout,
 * then calls bind. bind finds the child in a one-entry id loop and casts the root and the child
 * into the constructor.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;

public final class ActivityWithdrawSystemUpdateBinding implements ViewBinding {
    /**
     * Named rootView but a field, not a parameter. It holds the inflated root and is what getRoot
     * returns.
     */
    @NonNull
    public final BasePlaceholderLayout rootView;

    @NonNull
    public final BasePlaceholderLayout mainPlaceholder;

    public ActivityWithdrawSystemUpdateBinding(@NonNull BasePlaceholderLayout rootView,
            @NonNull BasePlaceholderLayout mainPlaceholder) {
        this.rootView = rootView;
        this.mainPlaceholder = mainPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawSystemUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null for addView. attachToRoot false keeps
        // the parent's layout params without adding the view during inflation.
        View rootView = inflater.inflate(R.layout.activity_withdraw_system_update, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds activity_withdraw_system_update; throws naming the first missing view. */
    @NonNull
    public static ActivityWithdrawSystemUpdateBinding bind(@NonNull View rootView) {
        // findChildViewById skips the root, so mainPlaceholder has to be a descendant with its own
        // id, distinct from the root view. A new required view needs its id added here and a
        // matching cast index in the return.
        int[] ids = {R.id.mainPlaceholder};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast requires the layout's top element to be a BasePlaceholderLayout.
        return new ActivityWithdrawSystemUpdateBinding((BasePlaceholderLayout) rootView, (BasePlaceholderLayout) views[0]);
    }
}
