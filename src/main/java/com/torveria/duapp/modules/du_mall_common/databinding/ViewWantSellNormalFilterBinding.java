package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Binding for the normal filter header. It keeps the icon, title and subtitle views, and the root
 * is a ConstraintLayout.
 */
public final class ViewWantSellNormalFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ViewWantSellNormalFilterBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull IconFontTextView iconText,
                                            @NonNull RecyclerView scrollOptionRv,
                                            @NonNull TextView titleText,
                                            @NonNull TextView subtitleText) {
        this.rootLayout = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the same ConstraintLayout that was passed as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
