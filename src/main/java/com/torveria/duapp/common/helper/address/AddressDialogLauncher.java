/*
 * Holds the options for a province selection dialog and opens it: callers set selectedModel,
 * changeable, regionType and selectCallback on the public fields, then call showDialog, which
 * builds a ProvinceSelectDialogV2 from them and shows it on the activity's fragment manager.
 */
package com.torveria.duapp.common.helper.address;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.AddressSelectListener;
import com.torveria.duapp.common.helper.address.model.AddressSelectedModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressDialogLauncher {
    @NotNull
    public final FragmentActivity activity;
    public boolean changeable;
    @Nullable
    public AddressSelectListener pageCallback;
    @Nullable
    public AddressSelectCallback selectCallback;
    @Nullable
    public AddressSelectedModel selectedModel;
    @NotNull
    public String regionType = "street";

    public AddressDialogLauncher(@NotNull FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    public final void showDialog() {
        ProvinceSelectDialogV2 newInstance = ProvinceSelectDialogV2.Factory.newInstance(this.selectedModel, this.changeable, false, this.regionType);
        // The listener is attached before show, so it is in place by the time the dialog is
        // displayed.
        newInstance.setListener(this.selectCallback);
        newInstance.show(this.activity.getSupportFragmentManager(), (String) null);
    }
}
