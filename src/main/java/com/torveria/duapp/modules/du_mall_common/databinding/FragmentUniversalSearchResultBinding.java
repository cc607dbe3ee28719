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
 * The root is stored as a LinearLayout but getRoot widens it to View. Use the rootView field
 * directly when LinearLayout methods are needed.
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

    /**
     * Each argument is stored in the field of the same name and never reassigned, so the binding
     * keeps these exact instances for its whole lifetime.
     */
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

}
