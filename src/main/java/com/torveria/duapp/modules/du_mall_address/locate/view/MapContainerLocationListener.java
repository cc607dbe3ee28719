/*
 * Passes the map SDK's load outcome to MapContainerView. Both branches write a finished
 * ResultState to the view model's mapLoadState, true on success and false on failure, and success
 * then creates the map view. Both return early when the container's context fails
 * SafetyUtil.isObjectSafe.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view;

import app.safety.SafetyUtil;

import com.torveria.duapp.modules.du_mall_common.api.ResultState;
import com.torveria.duapp.modules.du_mall_common.map.MapLoadCallback;

public final class MapContainerLocationListener implements MapLoadCallback {
   public final MapContainerView container;

   public MapContainerLocationListener(MapContainerView container) {
      super();
      this.container = container;
   }

   @Override
   public void success() {
      MapContainerView container = this.container;
      if (!SafetyUtil.isObjectSafe(container.getContext())) {
         return;
      }
      // The state is set before createMapView runs, so observers see success before the map view
      // exists.
      MapContainerView.viewModelOf(container).mapLoadState.setValue(new ResultState.Finish(true, 14, false, false));
      MapContainerView.createMapView(container);
   }

   @Override
   public void failed() {
      MapContainerView container = this.container;
      if (!SafetyUtil.isObjectSafe(container.getContext())) {
         return;
      }
      // Failure creates no map view; only the state changes.
      MapContainerView.viewModelOf(container).mapLoadState.setValue(new ResultState.Finish(false, 14, false, false));
   }
}
