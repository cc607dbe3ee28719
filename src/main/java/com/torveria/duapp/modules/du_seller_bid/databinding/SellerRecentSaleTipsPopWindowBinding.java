/*
 * Implements ViewBinding with no view fields and no inflate or bind methods, so it can only be
 * made with its default constructor.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SellerRecentSaleTipsPopWindowBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
