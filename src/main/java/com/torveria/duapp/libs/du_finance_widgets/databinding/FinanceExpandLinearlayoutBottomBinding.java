/*
 * Implements ViewBinding without any bound views or factory methods, and getRoot returns null.
 */
package com.torveria.duapp.libs.du_finance_widgets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FinanceExpandLinearlayoutBottomBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
