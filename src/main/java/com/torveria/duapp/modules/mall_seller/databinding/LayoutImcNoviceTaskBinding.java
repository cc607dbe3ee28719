package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the novice task views under a ConstraintLayout root. Each field is final and assigned
 * once.
 */
public final class LayoutImcNoviceTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    /**
     * textOne comes before textTwo. Both are TextViews, so swapped arguments compile and bind each
     * field to the other view.
     */
    public LayoutImcNoviceTaskBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull IconFontTextView iconText, @NonNull LinearLayout linearLayout,
                                      @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
