/*
 * Holds a ConstraintLayout root and one DuIconsTextView child, and returns the root from getRoot.
 * There is no inflate or bind method, so callers must construct it with both views already found.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutApdServiceTipsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView tipsIcon;

    public LayoutApdServiceTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuIconsTextView tipsIcon) {
        this.rootView = rootView;
        this.tipsIcon = tipsIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
