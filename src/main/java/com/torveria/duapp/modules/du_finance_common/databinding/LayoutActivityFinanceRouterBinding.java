/*
 * View binding for the finance router layout, whose root ConstraintLayout is the only view it
 * holds. inflate builds the layout unattached, attaches it to the parent on request, then passes
 * it to bind, which wraps the root.
 */
package com.torveria.duapp.modules.du_finance_common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.melnetec.seller.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutActivityFinanceRouterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LayoutActivityFinanceRouterBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutActivityFinanceRouterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and added manually, so bind receives the
        // layout's own root rather than the parent. The parent must be non-null when
        // attachToParent is true.
        View rootView = inflater.inflate(R.layout.layout_activity_finance_router, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds layout_activity_finance_router (its root is all it holds). */
    @NonNull
    public static LayoutActivityFinanceRouterBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
        return new LayoutActivityFinanceRouterBinding((ConstraintLayout) rootView);
    }
}
