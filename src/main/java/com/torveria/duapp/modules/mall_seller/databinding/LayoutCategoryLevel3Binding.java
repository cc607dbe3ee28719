package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Compared with the level-two binding, adds an arrow icon and a second icon view beside the title.
 */
public final class LayoutCategoryLevel3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView arrowIcon;

    @NonNull
    public final DuIconsTextView iconView;

    @NonNull
    public final TextView titleText;

    /**
     * arrowIcon is an IconFontTextView while iconView is a DuIconsTextView, so swapping the two
     * icon arguments does not compile.
     */
    public LayoutCategoryLevel3Binding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView arrowIcon,
            @NonNull DuIconsTextView iconView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
