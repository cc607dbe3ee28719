/*
 * Binds a ConstraintLayout-rooted row holding a contentLayout, titleText, amountText and two
 * IconFontTextView icons, titleIcon and arrowIcon. inflate creates the view and delegates to bind.
 * bind finds the five children in the order the constructor expects and throws naming the first
 * missing one, so the resulting final fields are never null.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemBillCompositionIncomeMutableBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView titleText;
    /** The question icon beside the title (opens the fee remark). */
    @NonNull
    public final IconFontTextView titleIcon;
    /** The arrow that opens the fee's link. */
    @NonNull
    public final IconFontTextView arrowIcon;

    /**
     * The argument order (contentLayout, titleIcon, titleText, amountText, arrowIcon) mirrors
     * bind's ids array. titleIcon and arrowIcon share a type, as do titleText and amountText, so
     * swapping either pair would compile unnoticed.
     */
    public ItemBillCompositionIncomeMutableBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull IconFontTextView titleIcon,
            @NonNull TextView titleText,
            @NonNull TextView amountText,
            @NonNull IconFontTextView arrowIcon
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.amountText = amountText;
        this.titleIcon = titleIcon;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBillCompositionIncomeMutableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root, which bind needs;
        // attaching afterwards keeps that root and still adds it to parent.
        View rootView = inflater.inflate(R.layout.item_bill_composition_income_mutable, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds item_bill_composition_income_mutable; throws naming the first missing view. */
    @NonNull
    public static ItemBillCompositionIncomeMutableBinding bind(@NonNull View rootView) {
        // Positions 1 and 4 are both IconFontTextView: views[1] becomes titleIcon and views[4]
        // becomes arrowIcon, so keep this array aligned with the casts below.
        int[] ids = {R.id.contentLayout, R.id.titleIcon, R.id.titleText, R.id.amountText, R.id.arrowIcon};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself is cast to ConstraintLayout and becomes rootLayout; it is not looked up
        // by id.
        return new ItemBillCompositionIncomeMutableBinding((ConstraintLayout) rootView, (LinearLayout) views[0], (IconFontTextView) views[1], (TextView) views[2], (TextView) views[3], (IconFontTextView) views[4]);
    }
}
