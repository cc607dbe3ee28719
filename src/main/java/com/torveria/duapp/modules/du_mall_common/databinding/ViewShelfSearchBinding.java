/*
 * Binds a shelf search layout whose root may be of any view type and which holds one
 * AppCompatTextView under the id tvSearch. inflate builds the layout, and bind finds the text
 * view, throws NullPointerException with the id's resource name if it is absent, and stores both
 * views.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewShelfSearchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView tvSearch;

    public ViewShelfSearchBinding(@NonNull View rootView, @NonNull AppCompatTextView tvSearch) {
        this.rootView = rootView;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShelfSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShelfSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; addView below attaches the root when asked
        // and requires a non-null parent in that case.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_shelf_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShelfSearchBinding bind(@NonNull View rootView) {
        View tvSearchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSearch);
        if (tvSearchView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvSearch));
        }
        // The root needs no cast beyond View, so only tvSearch can fail with ClassCastException.
        return new ViewShelfSearchBinding((View) rootView, (AppCompatTextView) tvSearchView);
    }
}
