/*
 * Declares what an address-edit screen must expose to its helpers: the current address text, an
 * optional detail text, the hosting AddressEditActivityV2, and the input EditText.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import android.widget.EditText;

import com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddressEditHost {
    @NotNull
    String getAddressText();
    @Nullable
    String getDetailText();
    @NotNull
    AddressEditActivityV2 getActivity2();
    @NotNull
    EditText getInputView();
}
