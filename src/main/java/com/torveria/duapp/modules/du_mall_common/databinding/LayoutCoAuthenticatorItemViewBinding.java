package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MallTextViewCheckBox;

/**
 * One authenticator item: an icon text, a MallTextViewCheckBox, and title and description
 * TextViews.
 */
public final class LayoutCoAuthenticatorItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final MallTextViewCheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * titleText and descriptionText share a type. Swapping them compiles but shows each text in
     * the other's place.
     */
    public LayoutCoAuthenticatorItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconText, @NonNull MallTextViewCheckBox checkBox,
            @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
