package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Root ConstraintLayout with a name EditText, a FontText content view, a title text, and top and
 * bottom dividers.
 */
public final class LayoutArtistApplyProfileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final FontText contentText;

    @NonNull
    public final TextView titleText;

    /**
     * The two View parameters come first and share a type, so the top and bottom dividers can be
     * swapped without a compile error.
     */
    public LayoutArtistApplyProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull EditText nameEdit,
            @NonNull FontText contentText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.nameEdit = nameEdit;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
