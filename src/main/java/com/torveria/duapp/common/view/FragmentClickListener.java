/*
 * One click listener for two kinds of target, chosen by the type fixed at construction. Type 0
 * expands an ExpandTextViewLayout through its static expand method and reports nothing. Any other
 * type hides the fragment's keyboard, sets the career supply key, opens the options picker and
 * reports the click to the Sensors Data tracker.
 */
package com.torveria.duapp.common.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public FragmentClickListener(Object target, int t) {
        this.target = target;
        this.type = t;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (type) {
            case 0:
                ExpandTextViewLayout.expand((ExpandTextViewLayout) obj, view);
                break;
            default: {
                int value = AdditionalInformationFragment.DEFAULT_FLAG;
                // A target of any other class makes this cast throw ClassCastException.
                AdditionalInformationFragment fragment = (AdditionalInformationFragment) obj;
                fragment.hideKeyboard();
                fragment.currentSupplyKey = SupplyInfoType.CAREER.getKey();
                fragment.showOptionsPicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }


}
