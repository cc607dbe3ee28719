package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Bottom-dialog row binding. frameContainer is a FrameLayout slot, and dividerView is typed as a
 * plain View, so only View methods apply without a cast.
 */
public final class ItemCashierInstallmentConfirmBottomDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView textPrimary;

    /**
     * Parameter order follows field order. Any View satisfies dividerView.
     */
    public ItemCashierInstallmentConfirmBottomDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView shapeText, @NonNull FrameLayout frameContainer, @NonNull View dividerView,
            @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.shapeText = shapeText;
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
