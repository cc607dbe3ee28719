package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Installment row binding with a shaped label, a LinearLayout container and two text views.
 */
public final class ItemCashierInstallmentV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * textPrimary and textSecondary are both TextView. Swapping them at the call site compiles but
     * shows the texts in the wrong places.
     */
    public ItemCashierInstallmentV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView shapeText, @NonNull LinearLayout linearContainer,
            @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
        this.rootView = rootView;
        this.shapeText = shapeText;
        this.linearContainer = linearContainer;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
