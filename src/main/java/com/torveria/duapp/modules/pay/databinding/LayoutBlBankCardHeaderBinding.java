/*
 * Wraps the inflated layout_bl_bank_card_header view tree, a ConstraintLayout root holding a title
 * and a subtitle TextView, so callers reach those two views through final fields. Both inflate
 * overloads end in bind, which resolves each child by id and builds the binding. A caller that
 * already holds an inflated view can call bind directly.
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

public final class LayoutBlBankCardHeaderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextView cardSubtitle;
   @NonNull
   public final TextView cardTitle;

   public LayoutBlBankCardHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView cardSubtitle, @NonNull TextView cardTitle) {
      this.root = root;
      this.cardSubtitle = cardSubtitle;
      this.cardTitle = cardTitle;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }

    @NonNull
    public static LayoutBlBankCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBlBankCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and the call
        // returns the header's own root rather than parent; addView then attaches it, so bind
        // always receives the layout root.
        View root = inflater.inflate(R.layout.layout_bl_bank_card_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBlBankCardHeaderBinding bind(@NonNull View rootView) {
        // Lookups run subtitle first, so if both ids are absent the exception names cardSubtitle.
        TextView cardSubtitle = ViewBindings.findChildViewById(rootView, R.id.cardSubtitle);
        if (cardSubtitle == null) throw new NullPointerException("Missing required view with ID: cardSubtitle");
        TextView cardTitle = ViewBindings.findChildViewById(rootView, R.id.cardTitle);
        if (cardTitle == null) throw new NullPointerException("Missing required view with ID: cardTitle");
        return new LayoutBlBankCardHeaderBinding((ConstraintLayout) rootView, cardSubtitle, cardTitle);
    }
}
