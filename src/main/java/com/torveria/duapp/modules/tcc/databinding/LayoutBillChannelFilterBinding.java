/*
 * Implements ViewBinding without holding any views; its only declared method, getRoot, returns
 * null.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBillChannelFilterBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
