/*
 * Finishes a surprise-switch update once the request succeeds. It flips the item's switch to the
 * opposite of the state captured at tap time and tints it by the resulting state. It stores that
 * state on the address's hideLogistics model, tracks the click with a state-prefixed label, then
 * tells the host fragment's AddressCallback about the address. Failures are handled by the
 * ToastErrorCallback base class. A null result or a failed isSafety check stops before the switch
 * is touched.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene;

import android.graphics.Color;

import address.AddressCallback;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressListItemConfirmOrderSceneBinding;
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlBaseSceneCallback;
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel;
import com.torveria.model.SupriseGiftModel;
import com.torveria.model.UsersAddressModel;

import kotlin.Unit;

public final class SurpriseUpdateCallback extends ToastErrorCallback<Unit> {

    public final boolean checked;
    public final UsersAddressModel address;
    public final AlAddressWidgetModel widgetModel;
    public final AlConfirmOrderItemView itemView;


    public SurpriseUpdateCallback(AlConfirmOrderItemView itemView, boolean checked, UsersAddressModel address, AlAddressWidgetModel widgetModel) {
        super(itemView);
        this.itemView = itemView;

        this.checked = checked;
        this.address = address;
        this.widgetModel = widgetModel;
    }

    @Override
    public final void onSuccess(Unit data) {
        super.onSuccess(data);
        if (data == null) {
            return;
        }

        // Skips every view and model update when isSafety, from the base class, returns false.
        if (!isSafety()) {
            return;
        }


        LayoutAddressListItemConfirmOrderSceneBinding binding = this.itemView.binding;
        (binding == null ? null : binding).surpriseSwitch.setChecked(this.checked == false);

        binding = this.itemView.binding;

        // The tint, the stored flag and the tracking label all follow what the switch reports
        // after setChecked, not the captured checked value.
        boolean switchOn = (binding == null ? null : binding).surpriseSwitch.isOn();


        binding = this.itemView.binding;
        (binding == null ? null : binding).surpriseSwitch.setTintColor(Color.parseColor(switchOn ? "#01c2c3" : "#e6e6eb"));
        // Without a hideLogistics model, only the switch and its tint change; the label's text
        // part is then empty.
        SupriseGiftModel hideLogistics = this.address.hideLogistics;
        if (hideLogistics != null) {

            hideLogistics.setSelected(switchOn);
        }

        // Label example: switch on with gift text "X" gives "1_X"; switch off with no gift model
        // gives "0_".
        String stateTag = switchOn ? "1_" : "0_";
        SupriseGiftModel giftModel = this.address.hideLogistics;
        String giftText = giftModel != null ? giftModel.getText() : null;
        this.itemView.trackClick(stateTag + (giftText != null ? giftText : ""), this.itemView.getLabelInfoList());

        // Called last, after the address model has been updated.
        // The host callback hears of the changed address (AddressCallback.onAddressChanged): the
        // sell dialog confirms it and closes; the list page ignores it.
        AddressCallback host = ((AlBaseSceneCallback) this.itemView.getListener()).getFragment2().getViewLifecycleListener();
        // If the fragment has no such listener, no notification is sent, but the switch and model
        // are already updated.
        if (host != null) {
            host.onAddressChanged(this.widgetModel.getData());
        }

    }


}
