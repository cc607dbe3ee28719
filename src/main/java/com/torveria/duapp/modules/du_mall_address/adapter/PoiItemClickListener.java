/*
 * Forwards a tap on a location-popup row to the adapter's selection listener, passing the row's
 * point of interest together with the adapter's address component.
 */
package com.torveria.duapp.modules.du_mall_address.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.model.location.AddressComponentModel;
import com.torveria.model.location.PoiInfoModel;

public final class PoiItemClickListener implements View.OnClickListener {
    public final AddressEditLocationPopupAdapter adapter;
    public final PoiInfoModel poiInfo;

    public PoiItemClickListener(AddressEditLocationPopupAdapter addressEditLocationPopupAdapter, PoiInfoModel poiInfoModel) {
        this.adapter = addressEditLocationPopupAdapter;
        this.poiInfo = poiInfoModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddressEditLocationPopupAdapter addressEditLocationPopupAdapter = this.adapter;
        // The listener and addressComponent are read from the adapter at click time, so values set
        // after this object was built are the ones used.
        AddressEditLocationPopupAdapter.LocationSelectListener locationSelectListener = addressEditLocationPopupAdapter.listener;
        // With no listener set, the tap is only tracked.
        if (locationSelectListener != null) {
            PoiInfoModel poiInfoModel = this.poiInfo;
            AddressComponentModel addressComponentModel = addressEditLocationPopupAdapter.addressComponent;
            locationSelectListener.onPoiSelected(poiInfoModel, addressComponentModel);
        }
        // Click tracking runs whether or not a listener was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
