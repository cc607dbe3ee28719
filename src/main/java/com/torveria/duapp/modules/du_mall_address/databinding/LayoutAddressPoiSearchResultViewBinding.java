/*
 * Binds the POI search result view: a PlaceholderLayout root holding an empty-state
 * PlaceholderLayout, a history view and a RecyclerView of results. inflate builds it from its
 * layout, adds it to parent only when asked, and passes the new root to bind.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchHistoryView;

public final class LayoutAddressPoiSearchResultViewBinding implements ViewBinding {
   @NonNull
   public final PlaceholderLayout emptyLayout;
   @NonNull
   public final PoiSearchHistoryView historyView;
   @NonNull
   public final RecyclerView resultList;
   @NonNull
   public final PlaceholderLayout rootView;

   public LayoutAddressPoiSearchResultViewBinding(@NonNull PlaceholderLayout rootView, @NonNull PlaceholderLayout emptyLayout, @NonNull PoiSearchHistoryView historyView, @NonNull RecyclerView resultList) {
      this.rootView = rootView;
      this.emptyLayout = emptyLayout;
      this.historyView = historyView;
      this.resultList = resultList;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

    @NonNull
    public static LayoutAddressPoiSearchResultViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the root can be added by hand below; parent still supplies the
        // root's layout params.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_address_poi_search_result_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_address_poi_search_result_view's views (ids are the field names). */
    @NonNull
    public static LayoutAddressPoiSearchResultViewBinding bind(@NonNull View rootView) {
        // The root and emptyLayout are separate lookups of the same type; since findViewById
        // checks the root first, emptyLayout is the root itself only if the root carries the
        // emptyLayout id, and otherwise a nested view.
        return new LayoutAddressPoiSearchResultViewBinding((PlaceholderLayout) rootView, (PlaceholderLayout) rootView.findViewById(com.melnetec.seller.R.id.emptyLayout), (PoiSearchHistoryView) rootView.findViewById(com.melnetec.seller.R.id.historyView), (RecyclerView) rootView.findViewById(com.melnetec.seller.R.id.resultList));
    }
}
