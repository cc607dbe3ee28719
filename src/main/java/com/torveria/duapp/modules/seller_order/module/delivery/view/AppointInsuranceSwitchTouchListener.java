/*
 * Intercepts touches on the insurance service switch so that this listener, not the switch's own
 * toggle, decides its state. On release it either checks the switch and updates the bound
 * insurance info, the view model flag and the visible groups together, or hands over to the host
 * view's update callback. It reads the host view's binding, data and view model, so these must be
 * set before the first touch.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointInsuranceServiceBinding;
import com.torveria.duapp.modules.seller_order.module.delivery.model.CompanyInsuranceInfo;

import kotlin.jvm.functions.Function1;

public final class AppointInsuranceSwitchTouchListener implements View.OnTouchListener {

    public final AppointInsuranceServiceView insuranceServiceView;

    public AppointInsuranceSwitchTouchListener(AppointInsuranceServiceView appointInsuranceServiceView) {
        this.insuranceServiceView = appointInsuranceServiceView;
    }

    /** On release: switches insurance on if it is off, otherwise hands over to the cancel callback. */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = AppointInsuranceServiceView.DEFAULT_STATE;
        // Action 1 is ACTION_UP; down and move events skip this block but are still consumed by
        // the return below.
        if (motionEvent != null && motionEvent.getAction() == 1) {
            LayoutAppointInsuranceServiceBinding binding = this.insuranceServiceView.binding;
            if (binding == null) {
                binding = null;
            }
            if (!binding.switchService.isChecked()) {
                LayoutAppointInsuranceServiceBinding binding2 = this.insuranceServiceView.binding;
                if (binding2 == null) {
                    binding2 = null;
                }
                binding2.switchService.setChecked(true);
                // The host's data may be absent; then only the switch, the view model and the
                // groups change.
                InsuranceServiceModel josn = (InsuranceServiceModel) this.insuranceServiceView.getData();
                CompanyInsuranceInfo insuranceInfo = josn != null ? josn.getInsuranceInfo() : null;
                if (insuranceInfo != null) {
                    insuranceInfo.setInsured(true);
                }
                this.insuranceServiceView.getVm().setInsuranceSwitchOn(true);
                LayoutAppointInsuranceServiceBinding binding3 = this.insuranceServiceView.binding;
                if (binding3 == null) {
                    binding3 = null;
                }
                // Visibility 0 is VISIBLE and 8 is GONE, so switching on shows the first group and
                // hides the insurance tips.
                binding3.group1.setVisibility(0);
                LayoutAppointInsuranceServiceBinding binding4 = this.insuranceServiceView.binding;
                if (binding4 == null) {
                    binding4 = null;
                }
                binding4.groupInsuranceTips.setVisibility(8);
            } else {
                // Turning off is not done here. The switch stays checked until updateInsurance,
                // called with protect price 0, acts; with no listener set the tap does nothing.
                Function1 cancelListener = this.insuranceServiceView.getUpdateInsurance();
                if (cancelListener != null) {
                    cancelListener.invoke(0L);
                }
            }
        }
        // Returning true consumes every event, so the switch never toggles itself and all state
        // changes come only from this listener.
        return true;
    }
}
