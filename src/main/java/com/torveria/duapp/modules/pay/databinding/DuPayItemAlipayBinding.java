/*
 * Declares a ViewBinding implementation with no fields, constructor or inflate method; its only
 * member is the required getRoot override.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DuPayItemAlipayBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
