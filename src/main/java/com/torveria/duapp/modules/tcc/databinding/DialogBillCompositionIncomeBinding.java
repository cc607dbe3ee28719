/*
 * Binds the six child views of a ConstraintLayout-rooted item (divider, contentLayout, iconView,
 * amountText, subtitleText, titleText) into final fields. inflate builds the layout and hands it
 * to bind, which looks up each id and then constructs the binding. Every instance made this way
 * therefore holds non-null views, or it was never created.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class DialogBillCompositionIncomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontText amountText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order, with divider before contentLayout, differs from the field order; bind
     * depends on this order when it passes its views array by index.
     */
    public DialogBillCompositionIncomeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconView,
            @NonNull FontText amountText,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogBillCompositionIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so the returned view is the item's own root; it is added below
        // only when asked.
        View rootView = inflater.inflate(R.layout.dialog_bill_composition_income, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds dialog_bill_composition_income; throws naming the first missing view. */
    @NonNull
    public static DialogBillCompositionIncomeBinding bind(@NonNull View rootView) {
        // The index of each id here is the index of its view in views, which feeds the constructor
        // call by position, so adding or reordering an id means changing the casts below to match.
        int[] ids = {R.id.divider, R.id.contentLayout, R.id.iconView, R.id.amountText, R.id.subtitleText, R.id.titleText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id. With iconView absent, divider and contentLayout are
            // found, and the exception names iconView without the rest being searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogBillCompositionIncomeBinding((ConstraintLayout) rootView, (View) views[0], (LinearLayout) views[1], (ImageView) views[2], (FontText) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
