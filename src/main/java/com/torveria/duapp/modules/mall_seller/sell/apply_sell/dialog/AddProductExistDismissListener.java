/*
 * Closes the add-product dialog on click, allowing state loss, then records the click for
 * tracking.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AddProductExistDismissListener
implements View.OnClickListener {
    public final AddProductExistDialogV2 dialog;

    public AddProductExistDismissListener(AddProductExistDialogV2 addProductExistDialogV2) {
        this.dialog = addProductExistDialogV2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
