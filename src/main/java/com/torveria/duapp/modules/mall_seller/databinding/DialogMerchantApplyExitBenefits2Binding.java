/*
 * Implements ViewBinding through getRoot alone; it stores no views and has neither inflate nor
 * bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogMerchantApplyExitBenefits2Binding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
