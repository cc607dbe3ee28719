/*
 * Watches the Tencent map camera and, when a move ends, publishes the new center to the
 * container's view model as cameraLatLng. Publishing happens only when manual city selection is
 * enabled or a current location is already known, and setValueIfChanged is used for the write.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view;

import app.log2.AppLogger;

import com.torveria.duapp.modules.du_mall_common.extension.LiveDataExtensionKt;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.jetbrains.annotations.Nullable;

public final class MapCameraChangeListener implements TencentMap.OnCameraChangeListener {
   public final MapContainerView container;

   public MapCameraChangeListener(MapContainerView container) {
      super();
      this.container = container;
   }

   @Override
   public void onCameraChange(@Nullable CameraPosition cameraPosition) {
   }

   @Override
   public void onCameraChangeFinished(@Nullable CameraPosition cameraPosition) {
      final LatLng target = cameraPosition != null ? cameraPosition.target : null;
      // A null camera position or a null target is dropped without logging.
      if (target == null) {
         return;
      }

      AppLogger.info("MapContainerView: onCameraChangeFinished: " + target);
      final MapContainerView container = this.container;
      // With manual selection off and no current location yet, finished camera moves do not update
      // cameraLatLng.
      if (container.isManualSelectCityEnabled() || MapContainerView.viewModelOf(container).currentLocation.getValue() != null) {
         LiveDataExtensionKt.setValueIfChanged(MapContainerView.viewModelOf(container).cameraLatLng, target);
      }

   }
}
