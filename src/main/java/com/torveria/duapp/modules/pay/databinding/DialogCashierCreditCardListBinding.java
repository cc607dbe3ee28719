/*
 * Binds dialog_cashier_credit_card_list, whose root is a ShapeConstraintLayout holding a
 * placeholder layout, two RecyclerViews, two text views, an icon and a close control. bind
 * resolves seven children by id and throws NullPointerException naming the first one that is
 * absent. The inflate overloads inflate the layout and delegate to bind. cardRecyclerView and
 * rvSelectBankCard are looked up under different ids, so they are two separate lists, and callers
 * must configure the one they mean.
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

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Every field is final and set only in the constructor, so the binding never points at a different
 * view after creation.
 */
public final class DialogCashierCreditCardListBinding implements ViewBinding {

    /**
     * A RecyclerView bound under its own id; it is not the same view as cardRecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectBankCard;
    /**
     * Typed as plain View, so only View-level calls such as setOnClickListener work on it without
     * a cast.
     */
    @NonNull
    public final android.view.View imgClose;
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
     * The two short-prefixed views, rvSelectBankCard and imgClose, come last in the parameter
     * list, and bind passes them in that order; direct callers must keep it.
     */
    public DialogCashierCreditCardListBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull IconFontTextView iconText,
        @NonNull PlaceholderLayout placeholderLayout,
        @NonNull RecyclerView cardRecyclerView,
        @NonNull TextView titleText,
        @NonNull TextView addCardText, @NonNull androidx.recyclerview.widget.RecyclerView rvSelectBankCard, @NonNull android.view.View imgClose) {
        this.rvSelectBankCard = rvSelectBankCard;
        this.imgClose = imgClose;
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

    @NonNull
    public static DialogCashierCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCashierCreditCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root its layout params from
        // parent and returns the root itself, which bind needs.
        View root = inflater.inflate(R.layout.dialog_cashier_credit_card_list, parent, false);
        // When this is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCashierCreditCardListBinding bind(@NonNull View rootView) {
        // The declared type sets the cast applied to the generic result; a widget of another class
        // under this id throws ClassCastException here rather than returning null.
        IconFontTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        PlaceholderLayout placeholderLayout = ViewBindings.findChildViewById(rootView, R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, R.id.cardRecyclerView);
        if (cardRecyclerView == null) throw new NullPointerException("Missing required view with ID: cardRecyclerView");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView addCardText = ViewBindings.findChildViewById(rootView, R.id.addCardText);
        if (addCardText == null) throw new NullPointerException("Missing required view with ID: addCardText");
        androidx.recyclerview.widget.RecyclerView rvSelectBankCard = ViewBindings.findChildViewById(rootView, R.id.rvSelectBankCard);
        if (rvSelectBankCard == null) throw new NullPointerException("Missing required view with ID: rvSelectBankCard");
        android.view.View imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
        if (imgClose == null) throw new NullPointerException("Missing required view with ID: imgClose");
        // Throws ClassCastException if the layout root is not a ShapeConstraintLayout.
        return new DialogCashierCreditCardListBinding((ShapeConstraintLayout) rootView, iconText, placeholderLayout, cardRecyclerView, titleText, addCardText, rvSelectBankCard, imgClose);
    }
}
