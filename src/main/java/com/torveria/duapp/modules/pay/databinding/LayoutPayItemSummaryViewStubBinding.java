/*
 * Provides a ViewBinding that holds no views, has no factory methods, and whose getRoot returns
 * null.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPayItemSummaryViewStubBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
