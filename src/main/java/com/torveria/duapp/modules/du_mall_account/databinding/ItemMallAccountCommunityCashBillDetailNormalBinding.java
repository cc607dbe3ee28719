/*
 * Implements ViewBinding with no stored views, and its getRoot returns null instead of a layout
 * root.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMallAccountCommunityCashBillDetailNormalBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
