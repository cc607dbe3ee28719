/*
 * Forwards every check-state change of the agreement checkbox to its controller's
 * onCheckedCallback, then reports the toggle as a view click to the SensorsData auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AgreementCheckListener2 implements CompoundButton.OnCheckedChangeListener {
   
   public final AgreementController controller;
   
   public AgreementCheckListener2(AgreementController ctl) {
      this.controller = ctl;
   }
   
   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      this.controller.onCheckedCallback.invoke();
      SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
   }
}
