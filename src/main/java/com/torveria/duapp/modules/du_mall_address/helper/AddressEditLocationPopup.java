/*
 * Keeps a list of location entries and shows them in a drop-down popup anchored to a view. Callers
 * fill items and set anchorView, then call refreshPopup. It dismisses the popup when the list is
 * empty; otherwise it creates the popup the first time, copies items into the popup's list and
 * adapter, and shows it under the anchor. buildLocationPoi turns a TencentLocation fix into a
 * point-of-interest entry whose address joins the location's parts.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import android.content.Context;
import android.view.View;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditLocationPopupAdapter;
import com.torveria.duapp.modules.du_mall_address.view.AddressEditLocationPopupWindow;
import com.torveria.model.location.AddressComponentModel;
import com.torveria.model.location.PoiInfoModel;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressEditLocationPopup {

    @NotNull
    public final Context context;
    @NotNull
    public final AddressEditLocationPopupAdapter.LocationSelectListener adapterCallback;
    /**
     * While this is null, refreshPopup does nothing, so it must be set before the first refresh.
     */
    @Nullable
    public View anchorView;
    /**
     * Source list for the popup. refreshPopup copies its contents, so later changes show only
     * after the next refresh.
     */
    @NotNull
    public final ArrayList items;
    /**
     * Created on the first refresh with a non-empty list and reused after that. The address
     * component passed on that first call is the one the window keeps; later calls' components are
     * not applied.
     */
    @Nullable
    public AddressEditLocationPopupWindow popup;
    public boolean showing;
    /** Set once a reverse geocode filled items with real points of interest (GeocodeCallback). */
    public boolean poiLoaded;

    public AddressEditLocationPopup(
        @NotNull Context context,
        @NotNull AddressEditLocationPopupAdapter.LocationSelectListener adapterCallback
    ) {
        this.context = context;
        this.adapterCallback = adapterCallback;
        this.items = new ArrayList();
    }

    /**
     * Builds an entry titled with the location name. Its address joins province, city, district,
     * street, street number and name with no separator, so "P", "C", "D", "S", "12", "N" give
     * "PCDS12N". String.valueOf turns any null part into the text "null".
     */
    public static final PoiInfoModel buildLocationPoi(AddressEditLocationPopup popup, TencentLocation tencentLocation) {
        PoiInfoModel locationItem = new PoiInfoModel();
        locationItem.title = tencentLocation.getName();
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(tencentLocation.getProvince()));
        builder.append(String.valueOf(tencentLocation.getCity()));
        builder.append(String.valueOf(tencentLocation.getDistrict()));
        builder.append(String.valueOf(tencentLocation.getStreet()));
        builder.append(String.valueOf(tencentLocation.getStreetNo()));
        builder.append(String.valueOf(tencentLocation.getName()));
        locationItem.address = builder.toString();

        return locationItem;
    }

    public final void refreshPopup(AddressComponentModel addressComponentModel) {
        // Bails out before any window is created or shown unless SafetyUtil.isObjectSafe accepts
        // the context.
        if (!SafetyUtil.isObjectSafe(this.context)) {
            return;
        }

        if (this.anchorView == null) {
            return;
        }
        // An empty list hides an existing popup rather than showing an empty one. If there is no
        // popup yet, nothing happens.
        if (this.items.isEmpty()) {
            AddressEditLocationPopupWindow addressEditLocationPopupWindow = this.popup;
            if (addressEditLocationPopupWindow != null) {
                addressEditLocationPopupWindow.dismiss();
            }
        } else {
            if (this.popup == null) {
                this.popup = new AddressEditLocationPopupWindow(this.context, this.adapterCallback, addressComponentModel);
            }
            AddressEditLocationPopupWindow addressEditLocationPopupWindow = this.popup;
            if (addressEditLocationPopupWindow != null) {
                // Clear then addAll replaces the popup's entries with those in items, and the two
                // lists stay separate objects.
                ArrayList popupItems = addressEditLocationPopupWindow.locationList;
                popupItems.clear();
                popupItems.addAll(this.items);
                // If the adapter is still null, only the list is updated.
                DuDelegateInnerAdapter adapter = addressEditLocationPopupWindow.adapter;
                if (adapter != null) {
                    adapter.setItems(popupItems);
                }
            }
            AddressEditLocationPopupWindow addressEditLocationPopupWindow2 = this.popup;
            if (addressEditLocationPopupWindow2 != null) {
                View view = this.anchorView;
                // Gravity.END
                int gravity = 8388613;
                addressEditLocationPopupWindow2.showAsDropDown(view, 0, 0, gravity);
            }
        }

    }
}
