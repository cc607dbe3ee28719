/*
 * Handles switch toggles exactly as SwitchItemCheckedListener does: it stores IS_DEFAULT as "1" or
 * "0", forwards the state to the item's onCheckedChange callback, and reports the click to Sensors
 * Data analytics.
 */
package com.torveria.duapp.modules.du_mall_address.view.form;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey;
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder;

import kotlin.jvm.functions.Function1;

/**
 * AddressFormSwitchItemView默认的控制器 {@link CompoundButton.OnCheckedChangeListener}
 */
public final class SwitchItemDefaultCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final AddressFormSwitchItemView itemView;

    public SwitchItemDefaultCheckedListener(AddressFormSwitchItemView item) {
        this.itemView = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AddressFormHolder addressFormHolder = this.itemView.viewModel;
        if (addressFormHolder != null) {
            // With a null view model nothing is stored, but the callback and the tracking below
            // still run.
            addressFormHolder.setFieldValue(FormFieldKey.IS_DEFAULT, isChecked ? "1" : "0");
        }
        // The raw Function1 receives the boolean boxed as a Boolean.
        final Function1 function1 = this.itemView.onCheckedChange;
        if (function1 != null) {
            function1.invoke(isChecked);
        }
        // The tracking call is made after both state updates for every toggle.
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
