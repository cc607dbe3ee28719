/*
 * A single click listener serves two kinds of target, chosen by an integer type given at
 * construction. Type 0 treats the target as a bill header holder and shows a fixed toast text. Any
 * other type treats it as a browser activity and clears its web component's cache when one is set.
 * The click is tracked afterwards in both cases.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import app.resource.ResourceStrings;

public final class HeaderClickListener implements View.OnClickListener {

    public final int clickType;
    public final Object target;

    /**
     * The target must match the type, because each branch casts it without a check and a mismatch
     * throws ClassCastException.
     */
    public HeaderClickListener(final Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0: {
                ((BillHeaderViewHolder) target).getBinding().getRoot().getContext();
                ToastUtils.showToast(ResourceStrings.getString(2131755536));
                break;
            }
            default: {
                IDuWebViewComponent webViewComponent = ((BrowserActivity) target).webComponent;
                // A null web component is skipped, leaving only the tracking.
                if (webViewComponent != null) {
                    webViewComponent.clearWebCache();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
