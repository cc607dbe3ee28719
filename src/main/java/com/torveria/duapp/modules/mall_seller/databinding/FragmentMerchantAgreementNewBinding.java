/*
 * Implements ViewBinding with getRoot alone, which returns null. The class holds no views and
 * offers no inflate or bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMerchantAgreementNewBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
