/*
 * Forwards a tag selection from the address edit form to the activity's trackButtonClick, passing
 * the tag string as the first argument and an empty string as the second.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import com.torveria.duapp.modules.du_mall_address.view.AddressEditTagListener;


import org.jetbrains.annotations.NotNull;

public final class AddressEditInputCallback implements AddressEditTagListener {
    public final AddressEditActivityV2 activity;

    public AddressEditInputCallback(AddressEditActivityV2 addressEditActivityV2) {
        this.activity = addressEditActivityV2;
    }

    @Override
    public final void onTagSelected(@NotNull String str) {
        this.activity.trackButtonClick(str, "");
    }
}
