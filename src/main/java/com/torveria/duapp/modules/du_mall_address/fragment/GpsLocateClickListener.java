/*
 * Starts location-based filling from the address form. With useOptimizedLayout set, it toggles the
 * keyboard and asks for location permission, with GpsSelectAction to continue. Otherwise it reuses
 * the fragment's AddressEditLocationPopup: cached places show at once, or a fresh location is
 * requested whose LocationCallback reverse-geocodes it and fills that popup.
 */
package com.torveria.duapp.modules.du_mall_address.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.location.DuLocationPermissionHelper;
import com.torveria.duapp.libs.location.LocationManagerV2;
import com.torveria.duapp.modules.du_mall_address.helper.AddressEditLocationPopup;
import com.torveria.duapp.modules.du_mall_address.helper.LocationCallback;

import addressform.AddressCallback;
import app.display.KeyboardUtils;

public final class GpsLocateClickListener implements View.OnClickListener {
    public final MerchantFillAddressNewFragment fragment;

    public GpsLocateClickListener(MerchantFillAddressNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MerchantFillAddressNewFragment fragment = this.fragment;
        AddressCallback addressCallback = fragment.addressCallback;
        if (addressCallback != null) {
            addressCallback.onEdit(true);
        }
        if (fragment.useOptimizedLayout) {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, so this path then only tracks the click.
            if (activity != null) {
                KeyboardUtils.toggleKeyboard(activity);
                DuLocationPermissionHelper.requestPermission(activity, new GpsSelectAction(fragment));
            }
        } else {
            AddressEditLocationPopup locationPopup = fragment.locationPopup;
            if (locationPopup != null) {
                // The anchor is set before either branch, so the popup is placed at
                // locationAnchorView when it refreshes.
                locationPopup.anchorView = fragment.getBinding().locationAnchorView;
                if (!locationPopup.items.isEmpty()) {
                    locationPopup.refreshPopup(null);
                } else {
                    // The popup's context is cast to Activity, so the popup must have been built
                    // from one.
                    LocationManagerV2.requestLocation((Activity) locationPopup.context,
                            new LocationCallback(locationPopup));
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
