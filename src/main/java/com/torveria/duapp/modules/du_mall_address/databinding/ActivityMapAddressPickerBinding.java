/*
 * Holds typed references to a map address picker screen: a map container, three image views, a
 * placeholder, a POI list and the POI search and result views, under a ConstraintLayout root.
 * Callers build it through the constructor with views they have already found. It then exposes
 * each view under two field names.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_address.locate.view.MapContainerView;
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchResultView;
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchView;

public final class ActivityMapAddressPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DuImageLoaderView mapPinImage;
    @NonNull
    public final DuImageLoaderView mapShotImage;
    @NonNull
    public final DuImageLoaderView myLocationImage;
    @NonNull
    public final MapContainerView mapContainer;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final PoiSearchResultView poiSearchResultView;
    @NonNull
    public final RecyclerView poiRecyclerView;
    @NonNull
    public final PoiSearchView poiSearchView;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView loadingView;
    /**
     * The pairs are centerMarker with mapShotImage, locationButton with myLocationImage,
     * placeholder with placeholderLayout, searchResultView with poiSearchResultView, poiRecycler
     * with poiRecyclerView and searchView with poiSearchView; loadingView above is mapPinImage.
     */
    @NonNull
    public final DuImageLoaderView centerMarker;
    @NonNull
    public final DuImageLoaderView locationButton;
    @NonNull
    public final PlaceholderLayout placeholder;
    @NonNull
    public final PoiSearchResultView searchResultView;
    @NonNull
    public final RecyclerView poiRecycler;
    @NonNull
    public final PoiSearchView searchView;

    /**
     * Only the nine primary views are parameters. The seven alias fields are filled from them, so
     * each pair always holds one and the same object.
     */
    public ActivityMapAddressPickerBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView mapPinImage, @NonNull DuImageLoaderView mapShotImage, @NonNull DuImageLoaderView myLocationImage, @NonNull MapContainerView mapContainer, @NonNull PlaceholderLayout placeholderLayout, @NonNull PoiSearchResultView poiSearchResultView, @NonNull RecyclerView poiRecyclerView, @NonNull PoiSearchView poiSearchView) {
        this.rootView = rootView;
        this.mapPinImage = mapPinImage;
        this.mapShotImage = mapShotImage;
        this.myLocationImage = myLocationImage;
        this.mapContainer = mapContainer;
        this.placeholderLayout = placeholderLayout;
        this.poiSearchResultView = poiSearchResultView;
        this.poiRecyclerView = poiRecyclerView;
        this.poiSearchView = poiSearchView;
        // The aliases read the fields assigned just above, so these lines must stay after the
        // primary assignments.
        this.loadingView = this.mapPinImage;
        this.centerMarker = this.mapShotImage;
        this.locationButton = this.myLocationImage;
        this.placeholder = this.placeholderLayout;
        this.searchResultView = this.poiSearchResultView;
        this.poiRecycler = this.poiRecyclerView;
        this.searchView = this.poiSearchView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
