/*
 * Dispatches a click by integer code to one of four targets held as an untyped object. Code 0
 * dismisses a PrivacyDialogV2, then calls its confirm listener if one is set. Code 1 calls close
 * on a BaseScanCodeActivity, and code 2 performs back navigation on an AllBillActivity. Any other
 * code forwards the click to a CustomSearchView's stored click listener when present, then calls
 * a() on its member d.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AllBillActivity;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object parentData = target;
        switch (type) {
            case 0:
                com.torveria.duapp.common.dialog.PrivacyDialogV2 canAddAmount = (com.torveria.duapp.common.dialog.PrivacyDialogV2) parentData;
                // Dismiss runs before the confirm callback, so the listener sees a dialog that has
                // already been dismissed.
                canAddAmount.dismiss();
                PrivacyDialog.PolicyClickListener iconX = canAddAmount.listener;
                if (iconX != null) {
                    iconX.onConfirm(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 1:
                ((BaseScanCodeActivity) parentData).close(v);
                return;
            case 2:
                com.torveria.duapp.modules.financialstagesdk.ui.activity.AllBillActivity type = (com.torveria.duapp.modules.financialstagesdk.ui.activity.AllBillActivity) parentData;
                type.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                com.swmansion.rnscreens.CustomSearchView plachoder = (com.swmansion.rnscreens.CustomSearchView) parentData;
                View.OnClickListener clickListener = plachoder.c;
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Called whether or not a listener was set, so d must be non-null.
                plachoder.d.a();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }
}
