/*
 * Binds dialog_selete_pay_bank_card_fl, rooted in a ShapeConstraintLayout, resolving eight
 * children by id and throwing NullPointerException on the first one missing. Unlike
 * DialogSeletePayBankCardBinding, tvChange, imgClose and rvSelectBankCard are looked up here under
 * their own ids. They are therefore separate views from confirmButton, closeIcon and
 * bankRecyclerView, and the layout must declare all eight ids. Both inflate overloads route
 * through bind.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogSeletePayBankCardFlBinding implements ViewBinding {

    /**
     * Typed as plain View and bound under id tvChange; it is a different view from confirmButton.
     */
    @NonNull
    public final android.view.View tvChange;
    /**
     * A plain View under id imgClose, separate from the IconFontTextView in closeIcon.
     */
    @NonNull
    public final android.view.View imgClose;
    /**
     * A RecyclerView under id rvSelectBankCard, separate from bankRecyclerView; each list needs
     * its own adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectBankCard;
    /**
     * Returned by getRoot; it is the root passed to bind, cast to ShapeConstraintLayout.
     */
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

    @NonNull
    public final View dividerView;

    /**
     * The three short-prefixed views come last, after the five long-named ones, matching the order
     * bind passes them.
     */
    public DialogSeletePayBankCardFlBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull IconFontTextView closeIcon,
        @NonNull RecyclerView bankRecyclerView,
        @NonNull ShapeTextView confirmButton,
        @NonNull TextView titleText,
        @NonNull View dividerView, @NonNull android.view.View tvChange, @NonNull android.view.View imgClose, @NonNull androidx.recyclerview.widget.RecyclerView rvSelectBankCard) {
        this.tvChange = tvChange;
        this.imgClose = imgClose;
        this.rvSelectBankCard = rvSelectBankCard;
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

    @NonNull
    public static DialogSeletePayBankCardFlBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSeletePayBankCardFlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false applies its layout params and returns
        // the layout root.
        View root = inflater.inflate(R.layout.dialog_selete_pay_bank_card_fl, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSeletePayBankCardFlBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next, so the message names the first missing id in
        // this order.
        IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        RecyclerView bankRecyclerView = ViewBindings.findChildViewById(rootView, R.id.bankRecyclerView);
        if (bankRecyclerView == null) throw new NullPointerException("Missing required view with ID: bankRecyclerView");
        ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        // These last three lookups are what make this binding need eight ids, where the non-Fl
        // binding needs five.
        android.view.View tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
        if (tvChange == null) throw new NullPointerException("Missing required view with ID: tvChange");
        android.view.View imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
        if (imgClose == null) throw new NullPointerException("Missing required view with ID: imgClose");
        androidx.recyclerview.widget.RecyclerView rvSelectBankCard = ViewBindings.findChildViewById(rootView, R.id.rvSelectBankCard);
        if (rvSelectBankCard == null) throw new NullPointerException("Missing required view with ID: rvSelectBankCard");
        // Throws ClassCastException if the layout root is not a ShapeConstraintLayout.
        return new DialogSeletePayBankCardFlBinding((ShapeConstraintLayout) rootView, closeIcon, bankRecyclerView, confirmButton, titleText, dividerView, tvChange, imgClose, rvSelectBankCard);
    }
}
