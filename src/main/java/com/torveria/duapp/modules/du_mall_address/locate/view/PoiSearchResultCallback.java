/*
 * Handles the reverse-geocode reply for a tapped search-result POI. On success it turns the POI
 * into a PoiSearchHistoryModel, records its JSON in the store of the history view inside this
 * result view, and passes the POI with the returned address component to the picked listener, or
 * to the confirm listener if that is null. On failure it shows a toast and reports the error with
 * the POI's coordinates. Both paths dismiss the loading dialog, and a view that is no longer alive
 * stops both.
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
import com.torveria.model.location.GeoAddressResult;
import com.torveria.model.location.MapAddressPickerResult;
import com.torveria.model.location.PoiInfoModel;

import org.jetbrains.annotations.Nullable;

public final class PoiSearchResultCallback implements GeoAddressCallback {
   public final PoiSearchResultView view;
   public final PoiInfoModel model;
   public final AddressPickedListener listener;
   public final AddressConfirmListener fallbackListener;
   public PoiSearchResultCallback(PoiSearchResultView view, PoiInfoModel model, AddressPickedListener listener, AddressConfirmListener fallbackListener) { this.view = view; this.model = model; this.listener = listener; this.fallbackListener = fallbackListener; }

   @Override
   public final void onFailure(int errorCode, @Nullable String errorMsg) {
      PoiSearchResultView resultView = this.view;
      // Once the view is no longer alive the reply is ignored entirely, including the dialog
      // dismissal.
      if (!ViewAliveKt.isViewAlive(resultView)) {
         return;
      }
      LoadingDialogHelper.dismiss(resultView.getContext());
      ToastUtils.show(ResourceExtensionsKt.getStringRes(2131756108));
      String code = String.valueOf(errorCode);
      // A null message is reported as an empty string.
      String message = errorMsg == null ? "" : errorMsg;
      PoiInfoModel model = this.model;
      // The "search_poi_search_click" tag marks errors from tapping search results.
      PoiListErrorTracker.INSTANCE.reportGeoError("search_poi_search_click", code, model.lat, model.lng, message);
   }

   /** The untyped result that ResultCallback delivers, handed to the typed overload. */
   @Override
   public final void onSuccess(Object result) {
      // Any value that is not a GeoAddressResult makes this cast throw; null reaches the null
      // check in the typed overload.
      onSuccess((GeoAddressResult) result);
   }

   @Override
   public final void onSuccess(@Nullable GeoAddressResult result) {
      PoiSearchResultView resultView = this.view;
      if (!ViewAliveKt.isViewAlive(resultView)) {
         return;
      }
      LoadingDialogHelper.dismiss(resultView.getContext());
      // A null result dismisses the dialog but records no history and notifies no listener.
      if (result == null) {
         return;
      }
      // The history store is the one held by the history view inside this result view's binding.
      PoiSearchHistoryView historyView = resultView.binding.historyView;
      PoiInfoModel poiInfo = this.model;
      String title = poiInfo.title;
      String address = poiInfo.address;
      PoiSearchHistoryModel historyModel = new PoiSearchHistoryModel(poiInfo.lat, poiInfo.lng,
            title == null ? "" : title, address == null ? "" : address);
      String json = GsonHelper.toJson(historyModel);
      if (json != null) {
         historyView.historyStore.recordSearch(json);
      }
      // The original PoiInfoModel is passed on, so all of its fields reach the listener.
      MapAddressPickerResult pickerResult = new MapAddressPickerResult(poiInfo, result.addressComponent);
      AddressPickedListener listener = this.listener;
      // The picked listener takes precedence; when both listeners are null the result is
      // discarded.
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
