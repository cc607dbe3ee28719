/*
 * Binds the POI search history section: a flow layout of history entries and a clear text, with
 * imgClearHistory as a second name for the clear text.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;

public final class LayoutAddressPoiSearchHistoryBinding implements ViewBinding {
   @NonNull
   public final TextView clearText;
   @NonNull
   public final FlowLayout historyFlow;
   @NonNull
   public final View rootView;

   /** The same views under the ids their users read. */
   @NonNull
   public final TextView imgClearHistory;

   public LayoutAddressPoiSearchHistoryBinding(@NonNull View rootView, @NonNull FlowLayout historyFlow, @NonNull ImageView view, @NonNull TextView clearText) {
      this.rootView = rootView;
      this.historyFlow = historyFlow;
      this.clearText = clearText;
      // Same object as clearText, so either field reaches the one view.
      this.imgClearHistory = this.clearText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   /** Binds layout_address_poi_search_history's views under rootView (ids are the field names). */
   @NonNull
   public static LayoutAddressPoiSearchHistoryBinding bind(@NonNull View rootView) {
      // The root is stored as a plain View without a cast, so any view type can be the root;
      // findViewById searches the root and its subtree.
      return new LayoutAddressPoiSearchHistoryBinding(rootView,
            (FlowLayout) rootView.findViewById(com.melnetec.seller.R.id.historyFlow), null,
            (TextView) rootView.findViewById(com.melnetec.seller.R.id.clearText));
   }
}
