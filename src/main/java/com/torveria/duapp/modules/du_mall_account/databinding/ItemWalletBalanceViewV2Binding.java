/*
 * Binds the item_wallet_balance_view_v2 layout, a ConstraintLayout root holding an action button,
 * a Group, title, label and hint texts, an icon-font text, a divider, a FontText amount and a
 * DuIconsTextView. inflate creates the root detached and attaches it to the parent only when
 * attachToParent is true. It then calls bind, which looks up the nine children by id and hands
 * them to the constructor in its parameter order.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ItemWalletBalanceViewV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final FontText amountText;

    @NonNull
    public final DuIconsTextView infoIcon;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is the order in which bind passes the views, not the order in which the
     * fields are declared, so a change to one must be matched in the other. titleText, labelText
     * and hintText share a type and would still compile if swapped.
     */
    public ItemWalletBalanceViewV2Binding(@NonNull ConstraintLayout rootView,
                                           @NonNull ShapeTextView actionButton, @NonNull Group group,
                                           @NonNull TextView titleText, @NonNull IconFontTextView iconText,
                                           @NonNull View divider, @NonNull FontText amountText,
                                           @NonNull TextView labelText, @NonNull TextView hintText,
                                           @NonNull DuIconsTextView infoIcon) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.group = group;
        this.titleText = titleText;
        this.iconText = iconText;
        this.divider = divider;
        this.amountText = amountText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.infoIcon = infoIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletBalanceViewV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand means the returned view is always the
        // layout's own root, never the parent, and bind's cast needs exactly that root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_wallet_balance_view_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_wallet_balance_view_v2's views (ids are the field names). */
    @NonNull
    public static ItemWalletBalanceViewV2Binding bind(@NonNull View rootView) {
        // The divider lookup is cast to plain View, so any view type with that id binds. The other
        // casts throw ClassCastException if the layout declares a different widget class for that
        // id.
        return new ItemWalletBalanceViewV2Binding((ConstraintLayout) rootView, (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.actionButton), (Group) rootView.findViewById(com.melnetec.seller.R.id.group), (TextView) rootView.findViewById(com.melnetec.seller.R.id.titleText), (IconFontTextView) rootView.findViewById(com.melnetec.seller.R.id.iconText), (View) rootView.findViewById(com.melnetec.seller.R.id.divider), (FontText) rootView.findViewById(com.melnetec.seller.R.id.amountText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.labelText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.hintText), (DuIconsTextView) rootView.findViewById(com.melnetec.seller.R.id.infoIcon));
    }
}
