/*
 * Implements ViewBinding with only a getRoot override; it declares no view fields or factory
 * methods.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayourAddressRecognizeResultItemBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
