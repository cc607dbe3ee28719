/*
 * Touch handler for the surprise switch on a confirm-order address item. When the finger lifts, it
 * reads the switch's current state and asks AddressFacade to update the address with a hide-gift
 * type derived from that state. It hands SurpriseUpdateCallback the same state, so the switch is
 * changed only when the request succeeds. Every event is consumed by returning true.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;
import com.torveria.model.UsersAddressModel;

public final class SurpriseSwitchTouchListener implements View.OnTouchListener {

    public final UsersAddressModel address;
    public final AlConfirmOrderItemView itemView;
    public final AlAddressWidgetModel widgetModel;

    public SurpriseSwitchTouchListener(UsersAddressModel address, AlConfirmOrderItemView itemView, AlAddressWidgetModel widgetModel) {
        this.address = address;
        this.itemView = itemView;
        this.widgetModel = widgetModel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A null event is consumed with no request.
        if (event == null) {
            return true;
        }
        // 1 is MotionEvent.ACTION_UP
        if (event.getAction() != 1) {
            // Down and move events are consumed too, so the switch's own touch handling never runs
            // and never flips it; only the request's result does.
            return true;
        }

        boolean switchState = ((ShSwitchView) v).isOn();
        // Switch on gives hideGiftType 0, and switch off gives 1.
        int hideGiftType = !switchState ? 1 : 0;

        AddressFacade facade = AddressFacade.INSTANCE;

        // Passes the state from before the tap; on success the callback sets the switch to its
        // opposite.
        SurpriseUpdateCallback callback = new SurpriseUpdateCallback(this.itemView, switchState, this.address, this.widgetModel);
        facade.updateAddressSurpriseState(this.address.userAddressId, hideGiftType, callback);
        return true;
    }


}
