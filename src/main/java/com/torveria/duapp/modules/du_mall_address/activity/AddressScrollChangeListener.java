/*
 * Dismisses the address POI popup whenever the form's NestedScrollView scrolls, using the
 * activity's poiPopupHelper. The scroll positions are ignored, and nothing happens while the
 * helper is null.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import androidx.core.widget.NestedScrollView;

import com.torveria.duapp.modules.du_mall_address.helper.AddressEditPoiPopupHelper;

public final class AddressScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    public final AddressEditActivityV2 activity;

    public AddressScrollChangeListener(AddressEditActivityV2 activity) {
        this.activity = activity;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // Read on each scroll, so a helper set on the activity after this listener is created is
        // still used.
        AddressEditPoiPopupHelper addressEditPoiPopupHelper = this.activity.poiPopupHelper;
        if (addressEditPoiPopupHelper != null) {
            addressEditPoiPopupHelper.dismissPopup();
        }
    }
}
