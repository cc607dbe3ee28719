/*
 * One click listener for two kinds of target, picked by type. Type 0 forwards the click to the
 * DuInputView's rightIconClickListener when one is set. Any other type treats the target as an
 * AdditionalInformationFragment: it hides the keyboard, sets the education supply key and opens
 * the options picker. Both branches then report the click to the Sensors Data tracker.
 */
package com.torveria.duapp.common.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public ViewClickListener(Object target, int t) {
        this.type = t;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object o = target;
        switch (type) {
            case 0: {
                View.OnClickListener listener = ((DuInputView) o).rightIconClickListener;
                // With a null listener the click is still recorded below.
                if (listener != null) {
                    listener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                int value = AdditionalInformationFragment.DEFAULT_FLAG;
                AdditionalInformationFragment fragment = (AdditionalInformationFragment) o;
                fragment.hideKeyboard();
                fragment.currentSupplyKey = SupplyInfoType.EDUCATION.getKey();
                fragment.showOptionsPicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }


}
