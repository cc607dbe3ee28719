/*
 * Binds layout_bl_bank_card_info: a ConstraintLayout root with a bank logo image view, a nested
 * content layout, an amount FontText, and text views for bank name, card number, card type and a
 * tag. inflate builds the view tree and hands it to bind. bind looks up all seven children in a
 * fixed order, throws on the first absent one, then calls the constructor and only afterwards
 * stores tvTag. Because tvTag is mutable and left out of the constructor, code that calls the
 * public constructor directly gets a binding whose tvTag stays null until it is assigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutBlBankCardInfoBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final FontText amountText;
   @NonNull
   public final TextView bankName;
   @NonNull
   public final DuImageLoaderView bankLogo;
   @NonNull
   public final TextView cardNumber;
   @NonNull
   public final TextView cardType;
   @NonNull
   public final ConstraintLayout contentLayout;
   /** The card's use-scene tag; set by bind(), outside the constructor. */
   public TextView tvTag;

   /**
    * Parameter order (logo, content layout, amount, name, number, type) differs from the field
    * declaration order; positional callers must follow this list, not the fields.
    */
   public LayoutBlBankCardInfoBinding(@NonNull ConstraintLayout root, @NonNull DuImageLoaderView bankLogo, @NonNull ConstraintLayout contentLayout, @NonNull FontText amountText, @NonNull TextView bankName, @NonNull TextView cardNumber, @NonNull TextView cardType) {
      this.root = root;
      this.bankLogo = bankLogo;
      this.contentLayout = contentLayout;
      this.amountText = amountText;
      this.bankName = bankName;
      this.cardNumber = cardNumber;
      this.cardType = cardType;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }

    @NonNull
    public static LayoutBlBankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBlBankCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the card root. When attachToParent is
        // true, addView attaches it afterwards, and bind always receives the inflated root.
        View root = inflater.inflate(R.layout.layout_bl_bank_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBlBankCardInfoBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below rootView, so an id placed on the root itself is
        // not matched here.
        DuImageLoaderView bankLogo = ViewBindings.findChildViewById(rootView, R.id.bankLogo);
        if (bankLogo == null) throw new NullPointerException("Missing required view with ID: bankLogo");
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        FontText amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
        if (amountText == null) throw new NullPointerException("Missing required view with ID: amountText");
        TextView bankName = ViewBindings.findChildViewById(rootView, R.id.bankName);
        if (bankName == null) throw new NullPointerException("Missing required view with ID: bankName");
        TextView cardNumber = ViewBindings.findChildViewById(rootView, R.id.cardNumber);
        if (cardNumber == null) throw new NullPointerException("Missing required view with ID: cardNumber");
        TextView cardType = ViewBindings.findChildViewById(rootView, R.id.cardType);
        if (cardType == null) throw new NullPointerException("Missing required view with ID: cardType");
        // tvTag is checked like the constructor views, so a layout without it fails here even
        // though the constructor never needs it.
        TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tvTag);
        if (tvTag == null) throw new NullPointerException("Missing required view with ID: tvTag");
        LayoutBlBankCardInfoBinding binding = new LayoutBlBankCardInfoBinding((ConstraintLayout) rootView, bankLogo, contentLayout, amountText, bankName, cardNumber, cardType);
        binding.tvTag = tvTag;
        return binding;
    }
}
