package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthenticationBinding;

/**
 * Listens on the agreement checkbox of the real-name form.
 */
public final class RealNameAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final RealNameAuthenticationActivityV2 activity;

    public RealNameAgreementCheckListener(RealNameAuthenticationActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RealNameAuthenticationActivityV2 activity = this.activity;
        ActivityFsRealNameAuthenticationBinding binding = activity.binding;
        // The checked flag passed in is ignored; canProceed is asked instead, so the form's other
        // conditions also count.
        binding.tvNext.setEnabled(activity.canProceed());
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
