/*
 * Routes a click to one of three unrelated targets, chosen by the type code given at construction.
 * Type 0 confirms the tag on an AddressEditTagView. Type 1 hides the keyboard and opens the
 * indirect-contact option picker on an AdditionalInformationFragment. Any other value sends CANCEL
 * to a DuSearchLayout. The target is cast on each click, so a type that doesn't match the target's
 * class throws ClassCastException.
 */
package com.torveria.duapp.modules.du_mall_address.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.widget.DuSearchLayout;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment;

public final class AddressEditCancelClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AddressEditCancelClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // type selects which kind of target this shared listener handles
    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Only this tag-view branch skips the click-tracking call.
            case 0:
                ((AddressEditTagView) obj).onSureClick(view);
                return;
            case 1:
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) obj;
                additionalInformationFragment.hideKeyboard();
                additionalInformationFragment.currentSupplyKey = SupplyInfoType.IN_DIRECT_CONTACT.getKey();
                additionalInformationFragment.showOptionsPicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                DuSearchLayout duSearchLayout = (DuSearchLayout) obj;
                duSearchLayout.handleClick(DuSearchLayout.ClickType.CANCEL);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
