/*
 * Declares a ViewBinding with only getRoot; it has no view fields and no inflate or bind factory.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCashierCancelPayMethodBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
