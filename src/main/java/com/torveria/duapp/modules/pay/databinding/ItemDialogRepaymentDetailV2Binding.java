package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only getRoot and holds no view fields or constructor.
 */
public final class ItemDialogRepaymentDetailV2Binding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
