package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogBidMoreBenefitBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final RecyclerView benefitList;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is rootLayout, iconText, titleText, benefitList, confirmButton, which
     * differs from the field order. Callers must pass the views in this order.
     */
    public DialogBidMoreBenefitBinding(@NonNull ShapeLinearLayout rootLayout,
                                       @NonNull IconFontTextView iconText,
                                       @NonNull TextView titleText,
                                       @NonNull RecyclerView benefitList,
                                       @NonNull ShapeTextView confirmButton) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.titleText = titleText;
        this.benefitList = benefitList;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
