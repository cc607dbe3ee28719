/*
 * Binds dialog_selete_pay_bank_card from five children looked up by id, then exposes four of them
 * under a second set of names that point to the same objects. The alias fields are copied from the
 * constructor parameters rather than looked up, so the layout needs only the five ids checked in
 * bind. A change made through either name affects the one underlying view.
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

public final class DialogSeletePayBankCardBinding implements ViewBinding {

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

    /**
     * Bound under id dividerView; viewDivider below refers to this same object.
     */
    @NonNull
    public final View dividerView;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final IconFontTextView imgClose;
    /**
     * Same object as bankRecyclerView, so setting an adapter through either name replaces the
     * adapter seen through the other.
     */
    @NonNull
    public final RecyclerView rvSelectBankCard;
    /**
     * Same ShapeTextView as confirmButton; a click listener set through one name is the listener
     * of the other.
     */
    @NonNull
    public final ShapeTextView tvChange;
    /**
     * Same View as dividerView.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Takes only six parameters; the four aliases are derived inside, so callers cannot make them
     * differ from the primary fields.
     */
    public DialogSeletePayBankCardBinding(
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
        // The alias assignments read the parameters, not fields, so their position relative to the
        // lines above has no effect.
        this.imgClose = closeIcon;
        this.rvSelectBankCard = bankRecyclerView;
        this.tvChange = confirmButton;
        this.viewDivider = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSeletePayBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSeletePayBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below and only on request.
        View root = inflater.inflate(R.layout.dialog_selete_pay_bank_card, parent, false);
        // A true value with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSeletePayBankCardBinding bind(@NonNull View rootView) {
        // Only these five ids are required; the alias names need no ids of their own.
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
        // Throws ClassCastException if the layout root is not a ShapeConstraintLayout.
        return new DialogSeletePayBankCardBinding((ShapeConstraintLayout) rootView, closeIcon, bankRecyclerView, confirmButton, titleText, dividerView);
    }
}
