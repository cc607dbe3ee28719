/*
 * Implements ViewBinding with no fields. Its only member, getRoot, returns null, so an instance
 * yields no view.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSellerBidLimitContentBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
