package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Holds this dialog's views. All fields are final and assigned only in the constructor.
 */
public final class DialogCashierCreditCardListBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final RecyclerView cardRecyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView addCardText;

    /**
     * titleText and addCardText are both TextView. Passing them in the wrong order compiles but
     * swaps the bound views.
     */
    public DialogCashierCreditCardListBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull IconFontTextView iconText,
        @NonNull PlaceholderLayout placeholderLayout,
        @NonNull RecyclerView cardRecyclerView,
        @NonNull TextView titleText,
        @NonNull TextView addCardText
    ) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.placeholderLayout = placeholderLayout;
        this.cardRecyclerView = cardRecyclerView;
        this.titleText = titleText;
        this.addCardText = addCardText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
