package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Deposit protocol dialog views: a confirm button, a content FrameLayout, a close icon, a divider
 * and the protocol text.
 */
public final class LayoutDepositProtocolDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView protocolText;

    /**
     * confirmButton comes first and protocolText last. divider takes any View, so a wrong order
     * there still compiles.
     */
    public LayoutDepositProtocolDialogBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeTextView confirmButton, @NonNull FrameLayout contentContainer,
            @NonNull IconFontTextView closeIcon, @NonNull View divider,
            @NonNull TextView protocolText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentContainer = contentContainer;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.protocolText = protocolText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
