/*
 * Binds the activity_universal_search layout: a LinearLayout root, a FrameLayout container and a
 * Toolbar. Both inflate overloads inflate the layout and pass the root to bind. bind finds each
 * required child by id and passes the views to the constructor, so every way of getting an
 * instance goes through the same checks.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivityUniversalSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout searchContainer;

    /** The same container under the name the activity reads: the result page's fragment goes in it. */
    @NonNull
    public final FrameLayout pageList;

    @NonNull
    public final Toolbar toolbar;

    public ActivityUniversalSearchBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull FrameLayout searchContainer,
                                          @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.searchContainer = searchContainer;
        this.pageList = searchContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityUniversalSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUniversalSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, while a given parent still supplies layout params. If attachToParent is true and
        // parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_universal_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUniversalSearchBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's subtree. searchContainer is checked before toolbar, so
        // if both are absent the exception message names searchContainer.
        View searchContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchContainer);
        if (searchContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.searchContainer));
        }
        View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.toolbar));
        }
        // The casts throw ClassCastException if the root is not a LinearLayout or a found view is
        // of another type.
        return new ActivityUniversalSearchBinding((LinearLayout) rootView, (FrameLayout) searchContainerView, (Toolbar) toolbarView);
    }
}
