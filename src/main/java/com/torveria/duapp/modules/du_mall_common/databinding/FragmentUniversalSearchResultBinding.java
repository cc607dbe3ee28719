/*
 * Wraps the fragment_universal_search_result layout, a LinearLayout root with six required
 * children of different widget classes. inflate creates the root detached and passes it to bind.
 * bind resolves all six children by id, stops at the first absent one with a NullPointerException
 * naming it, and then casts each to its field type. The resulting object keeps final references,
 * so a fragment can reach every child without further lookups for as long as it holds the binding.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalFilterLabel;
import com.torveria.duapp.modules.du_mall_common.widget.search.SearchFilterNewView;

/**
 * Every field is final and set once in the constructor; the binding holds the view references but
 * does not observe or update them.
 */
public final class FragmentUniversalSearchResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final UniversalFilterLabel filterLabel;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final DuSmartLayout smartLayout;

    @NonNull
    public final SearchFilterNewView searchFilterView;

    public FragmentUniversalSearchResultBinding(@NonNull LinearLayout rootView,
                                          @NonNull FrameLayout contentFrame,
                                          @NonNull UniversalFilterLabel filterLabel,
                                          @NonNull PlaceholderLayout placeholderLayout,
                                          @NonNull RecyclerView resultList,
                                          @NonNull DuSmartLayout smartLayout,
                                          @NonNull SearchFilterNewView searchFilterView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.filterLabel = filterLabel;
        this.placeholderLayout = placeholderLayout;
        this.resultList = resultList;
        this.smartLayout = smartLayout;
        this.searchFilterView = searchFilterView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUniversalSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUniversalSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root rather than the
        // parent, which bind needs. The parent, when given, only supplies layout params.
        View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_universal_search_result, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUniversalSearchResultBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. Lookups run in declaration order, so if several ids are missing only the first,
        // contentFrame, is reported.
        View contentFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentFrame);
        if (contentFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentFrame));
        }
        View filterLabelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.filterLabel);
        if (filterLabelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.filterLabel));
        }
        View placeholderLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.placeholderLayout));
        }
        View resultListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.resultList);
        if (resultListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.resultList));
        }
        View smartLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.smartLayout);
        if (smartLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.smartLayout));
        }
        View searchFilterViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchFilterView);
        if (searchFilterViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.searchFilterView));
        }
        // Casts happen only after all six lookups succeeded. A child whose class differs from its
        // field type raises ClassCastException here rather than a missing-view error.
        return new FragmentUniversalSearchResultBinding((LinearLayout) rootView, (FrameLayout) contentFrameView, (UniversalFilterLabel) filterLabelView, (PlaceholderLayout) placeholderLayoutView, (RecyclerView) resultListView, (DuSmartLayout) smartLayoutView, (SearchFilterNewView) searchFilterViewView);
    }
}
