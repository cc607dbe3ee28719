package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel;
import com.torveria.model.UsersAddressModel;

import java.util.LinkedHashMap;

import address.AddressCallback;
import app.log2.AppLogger;
import app.log2.LogDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Routes address list events back into WBSAddressListDialog.
 */
public final class WBSAddressListCallback implements AddressCallback {
    public final WBSAddressListDialog dialog;

    public WBSAddressListCallback(WBSAddressListDialog wBSAddressListDialog) {
        this.dialog = wBSAddressListDialog;
    }

    @Override // address.AddressCallback
    public final void onAddressSelected(@NotNull UsersAddressModel usersAddressModel) {
        this.dialog.selectedAddress = usersAddressModel;
        this.dialog.dismiss();
    }

    @Override // address.AddressCallback
    public final void onParamsChanged(@NotNull LinkedHashMap linkedHashMap) {
        // Looks the selection up again in the new map by the current id; an id missing from the
        // map sets selectedAddress to null.
        this.dialog.selectedAddress = (UsersAddressModel) linkedHashMap.get(this.dialog.getCurrentAddressId());
    }

    @Override // address.AddressCallback
    public final void onAddressChanged(@Nullable UsersAddressModel usersAddressModel) {
        // The model is dereferenced here for its id, so callers must pass a non-null model.
        LogDispatcher logger = AppLogger.tag("WBSAddressListDialog");
        Long userAddressId = usersAddressModel.userAddressId;
        logger.info("addressModel is " + usersAddressModel + " and id is " + userAddressId);
        this.dialog.getViewModel().getConfirmAddress().setValue(usersAddressModel);
        // The flag is cleared before dismiss(), so anything run during dismissal already sees it
        // as false.
        this.dialog.confirmOnDismiss = false;
        this.dialog.dismiss();
    }

    @Override // address.AddressCallback
    public final void onDefaultChanged(boolean pending) {
        // While pending is true, the positive button and the bottom action row are hidden; they
        // show again once it is false.
        this.dialog.pendingSelection = pending;
        this.dialog.setPositiveVisible(!pending);
        // The bottom action row (the base dialog's binding is its own) follows the same flag.
        this.dialog.setBottomActionVisible(!this.dialog.pendingSelection);
    }
}
