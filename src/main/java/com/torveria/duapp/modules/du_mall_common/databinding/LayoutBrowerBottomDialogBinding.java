package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Holds the bottom dialog's views: a content FrameLayout, a close icon, a divider and a title.
 */
public final class LayoutBrowerBottomDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * divider accepts any View, so a mixed-up argument order there would still compile.
     */
    public LayoutBrowerBottomDialogBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull IconFontTextView closeIcon,
            @NonNull View divider, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
