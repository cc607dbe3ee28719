package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;

/**
 * Account manage binding. placeholderLayout is kept beside contentLayout rather than being the
 * root, and getRoot returns the outer LinearLayout.
 */
public final class ActivityStageAccountManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BasePlaceholderLayout placeholderLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText share a type, so their order must match the fields.
     */
    public ActivityStageAccountManageBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
            @NonNull BasePlaceholderLayout placeholderLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
