/*
 * Handles the reverse-geocode reply for a tapped search-history entry. On success it records the
 * entry again, builds a MapAddressPickerResult from the entry's coordinates and texts plus the
 * returned address component, and hands it to the picked listener, or to the confirm listener if
 * that is null. On failure it shows a toast and reports the error with the entry's coordinates.
 * Both paths dismiss the loading dialog, and both do nothing at all once the view is no longer
 * alive.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view;

import app.address.picker.AddressConfirmListener;
import app.address.picker.AddressPickedListener;

import loading.LoadingDialogHelper;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.locationsearch.GeoAddressCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_address.model.PoiSearchHistoryModel;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker;
import com.torveria.model.location.AddressComponentModel;
import com.torveria.model.location.GeoAddressResult;
import com.torveria.model.location.MapAddressPickerResult;
import com.torveria.model.location.PoiInfoModel;

import org.jetbrains.annotations.Nullable;

public final class PoiSearchHistoryResultCallback implements GeoAddressCallback {
   public final PoiSearchHistoryView view;
   public final PoiSearchHistoryModel model;
   public final AddressPickedListener listener;
   public final AddressConfirmListener fallbackListener;
   public PoiSearchHistoryResultCallback(PoiSearchHistoryView view, PoiSearchHistoryModel model, AddressPickedListener listener, AddressConfirmListener fallbackListener) { this.view = view; this.model = model; this.listener = listener; this.fallbackListener = fallbackListener; }

   @Override
   public final void onFailure(int errorCode, @Nullable String errorMsg) {
      PoiSearchHistoryView historyView = this.view;
      // When the view is no longer alive the reply is dropped, and the loading dialog is not
      // dismissed here either.
      if (!ViewAliveKt.isViewAlive(historyView)) {
         return;
      }
      LoadingDialogHelper.dismiss(historyView.getContext());
      ToastUtils.show(ResourceExtensionsKt.getStringRes(2131756108));
      String code = String.valueOf(errorCode);
      // A null message is reported as an empty string.
      String message = errorMsg == null ? "" : errorMsg;
      PoiSearchHistoryModel model = this.model;
      // The "search_history_click" tag separates history taps from search-result taps in error
      // reports.
      PoiListErrorTracker.INSTANCE.reportGeoError("search_history_click", code, model.getLat(), model.getLng(), message);
   }

   /** The untyped result that ResultCallback delivers, handed to the typed overload. */
   @Override
   public final void onSuccess(Object result) {
      // Any value that is not a GeoAddressResult makes this cast throw; null passes through to the
      // null check in the typed overload.
      onSuccess((GeoAddressResult) result);
   }

   @Override
   public final void onSuccess(@Nullable GeoAddressResult result) {
      PoiSearchHistoryView historyView = this.view;
      if (!ViewAliveKt.isViewAlive(historyView)) {
         return;
      }
      LoadingDialogHelper.dismiss(historyView.getContext());
      if (result == null) {
         // A null result still dismisses the dialog, but nothing is recorded and no listener is
         // notified.
         return;
      }
      PoiSearchHistoryModel model = this.model;
      String json = GsonHelper.toJson(model);
      if (json != null) {
         // recordSearch moves a string that is already stored to the front instead of adding it
         // twice.
         historyView.historyStore.recordSearch(json);
      }
      // Only lat, lng, title and address are filled; every other PoiInfoModel field keeps its
      // default.
      PoiInfoModel poiInfo = new PoiInfoModel();
      poiInfo.lat = model.getLat();
      poiInfo.lng = model.getLng();
      poiInfo.title = model.getTitle();
      poiInfo.address = model.getAddress();
      AddressComponentModel addressComponent = result.addressComponent;
      MapAddressPickerResult pickerResult = new MapAddressPickerResult(poiInfo, addressComponent);
      AddressPickedListener listener = this.listener;
      // At most one listener is notified, and the picked listener takes precedence; when both are
      // null the result is discarded.
      if (listener != null) {
         listener.onAddressPicked(pickerResult);
      } else {
         AddressConfirmListener fallbackListener = this.fallbackListener;
         if (fallbackListener != null) {
            fallbackListener.onAddressConfirm(pickerResult);
         }
      }
   }
}
