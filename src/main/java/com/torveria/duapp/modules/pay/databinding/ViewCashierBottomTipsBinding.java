package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ViewCashierBottomTipsBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final TextView tipText;

    /**
     * tipText is passed before actionButton, the reverse of the field order.
     */
    public ViewCashierBottomTipsBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull TextView tipText, @NonNull ShapeTextView actionButton) {
        this.rootLayout = rootLayout;
        this.tipText = tipText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
