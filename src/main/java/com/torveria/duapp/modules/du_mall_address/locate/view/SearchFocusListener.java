/*
 * Forwards focus changes of the search field to PoiSearchView.requestSearchFocus, along with the
 * owning view.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
   public final PoiSearchView searchView;

   public SearchFocusListener(PoiSearchView searchView) {
      super();
      this.searchView = searchView;
   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      // Only the focus flag is passed on, not the view whose focus changed.
      PoiSearchView.requestSearchFocus(this.searchView, hasFocus);
   }
}
