package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;

/**
 * The root is itself a BasePlaceholderLayout, held in rootView. mainPlaceholder has the same type,
 * so the two can be swapped without a compile error.
 */
public final class ActivityWithdrawSystemUpdateBinding implements ViewBinding {
    @NonNull
    public final BasePlaceholderLayout rootView;

    @NonNull
    public final BasePlaceholderLayout mainPlaceholder;

    public ActivityWithdrawSystemUpdateBinding(@NonNull BasePlaceholderLayout rootView,
            @NonNull BasePlaceholderLayout mainPlaceholder) {
        this.rootView = rootView;
        this.mainPlaceholder = mainPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
