/*
 * Sends every touch on the search field to PoiSearchView.handleTouch.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view;

import android.view.MotionEvent;
import android.view.View;

public final class SearchTouchListener implements View.OnTouchListener {
   public final PoiSearchView searchView;

   public SearchTouchListener(PoiSearchView searchView) {
      super();
      this.searchView = searchView;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // The returned boolean tells Android whether this listener consumed the touch; true stops
      // the view's own handling of that event.
      return PoiSearchView.handleTouch(this.searchView, event);
   }
}
