/*
 * Callback that receives the address chosen in a province, city and district picker; the model is
 * declared non-null.
 */
package com.torveria.duapp.common.helper;

import com.torveria.duapp.common.helper.address.model.AddressSelectedModel;

import org.jetbrains.annotations.NotNull;

/**
 * 省市区选择监听器
 */

public interface AddressSelectListener {
    void onAddressSelected(@NotNull AddressSelectedModel addressSelectedModel);
}
