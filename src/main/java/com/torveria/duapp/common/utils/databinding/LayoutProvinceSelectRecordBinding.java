/*
 * Typed view holder for the layout_province_select_record layout, whose root is a FlowLayout
 * containing a second FlowLayout with the recordFlowLayout ID. Both inflate overloads create the
 * root and pass it to bind, which checks for that child and builds the binding.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;

public final class LayoutProvinceSelectRecordBinding implements ViewBinding {
    @NonNull
    public final FlowLayout rootView;

    @NonNull
    public final FlowLayout recordFlowLayout;

    public LayoutProvinceSelectRecordBinding(@NonNull final FlowLayout rootView, @NonNull final FlowLayout recordFlowLayout) {
        this.rootView = rootView;
        this.recordFlowLayout = recordFlowLayout;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProvinceSelectRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProvinceSelectRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; adding the root to the parent is a separate addView call,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_province_select_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProvinceSelectRecordBinding bind(@NonNull View rootView) {
        // Only the root's children are searched, not the root's own ID; if the child is absent, a
        // NullPointerException naming the ID is thrown.
        FlowLayout recordFlowLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recordFlowLayout);
        if (recordFlowLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.recordFlowLayout));
        }
        return new LayoutProvinceSelectRecordBinding((FlowLayout) rootView, recordFlowLayout);
    }
}
