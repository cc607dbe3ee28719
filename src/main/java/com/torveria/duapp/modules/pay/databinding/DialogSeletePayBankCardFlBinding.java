package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Has the same fields, types and constructor order as DialogSeletePayBankCardBinding. It is a
 * separate type, so one cannot stand in for the other.
 */
public final class DialogSeletePayBankCardFlBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final RecyclerView bankRecyclerView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    /**
     * Plain View type, so any view can be passed here.
     */
    @NonNull
    public final View dividerView;

    public DialogSeletePayBankCardFlBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull IconFontTextView closeIcon,
        @NonNull RecyclerView bankRecyclerView,
        @NonNull ShapeTextView confirmButton,
        @NonNull TextView titleText,
        @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.bankRecyclerView = bankRecyclerView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
