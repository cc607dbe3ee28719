/*
 * Binding for the finance input view layout. It holds no views, and getRoot returns null.
 */
package com.torveria.duapp.modules.du_finance_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFinanceDuInputViewBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
