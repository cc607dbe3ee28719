/*
 * Network callback for the address edit request that defers to the strategy. On success it calls
 * handleEditSuccess with the scene's original address model, not the returned one, under request
 * type 2. The finish step is skipped whenever the host reports, through isHandled(2), that it
 * handles type 2 itself.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import android.app.Activity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.model.UsersAddressModel;

public final class AddressEditCallback extends ToastErrorCallback<UsersAddressModel> {
    public final BaseAddressEditSceneStrategy strategy;

    public AddressEditCallback(BaseAddressEditSceneStrategy strategy, Activity activity) {
        super(activity);
        this.strategy = strategy;
    }

    @Override
    public final void onFinish() {
        if (!this.strategy.host.isHandled(2)) {
            super.onFinish();
        }
    }

    @Override
    public final void onSuccess(UsersAddressModel obj) {
        // The returned model is not used afterwards; params.addressModel is.
        super.onSuccess(obj);
        BaseAddressEditSceneStrategy baseAddressEditSceneStrategy = this.strategy;
        baseAddressEditSceneStrategy.handleEditSuccess(baseAddressEditSceneStrategy.params.addressModel, 2, false);
    }
}
