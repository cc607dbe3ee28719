/*
 * Holds a title bar's views: a ConstraintLayout root, a divider, and left, center and right text
 * views, all passed in by the caller. There is no inflate or bind method, and getRoot returns the
 * root.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderAsEdgeActionTitleBarBinding implements ViewBinding {
    @NonNull
    public final TextView centerText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView rightText;

    /**
     * After the root, parameters come in the order divider, left, center, right. Three of them are
     * TextViews, so a swapped argument still compiles.
     */
    public LayoutOrderAsEdgeActionTitleBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull TextView leftText, @NonNull TextView centerText, @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
