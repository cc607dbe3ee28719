/*
 * Binds layout_cashier_tag, a LinearLayout row with a label TextView, left and right
 * DuIconsTextView icons and a value TextView. bind finds these four in order and throws on the
 * first missing id. The constructor then stores each view twice, once under its id name and once
 * under the name callers use.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutCashierTagBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView labelText;
   @NonNull
   public final DuIconsTextView leftIcon;
   @NonNull
   public final DuIconsTextView rightIcon;
   @NonNull
   public final TextView valueText;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final DuIconsTextView tagLeft;
    /**
     * Holds rightIcon, not a second left icon; tagLeft holds leftIcon.
     */
    @NonNull
    public final DuIconsTextView tagLeftAlert;
    @NonNull
    public final TextView itemSubTitle;
    @NonNull
    public final TextView tvMayi;

   public LayoutCashierTagBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull DuIconsTextView leftIcon, @NonNull DuIconsTextView rightIcon, @NonNull TextView valueText) {
      this.rootView = rootView;
      this.labelText = labelText;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.valueText = valueText;
        // Alias map: tagLeft is leftIcon, tagLeftAlert is rightIcon, itemSubTitle is labelText and
        // tvMayi is valueText. Both fields of a pair are final and point to one view, so changing
        // the view changes what both names return.
        this.tagLeft = leftIcon;
        this.tagLeftAlert = rightIcon;
        this.itemSubTitle = labelText;
        this.tvMayi = valueText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    @NonNull
    public static LayoutCashierTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCashierTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the tag row itself; addView attaches it
        // afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_cashier_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCashierTagBinding bind(@NonNull View rootView) {
        // findChildViewById searches the children of rootView and their subtrees but not rootView
        // itself.
        TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: labelText");
        DuIconsTextView leftIcon = ViewBindings.findChildViewById(rootView, R.id.leftIcon);
        if (leftIcon == null) throw new NullPointerException("Missing required view with ID: leftIcon");
        DuIconsTextView rightIcon = ViewBindings.findChildViewById(rootView, R.id.rightIcon);
        if (rightIcon == null) throw new NullPointerException("Missing required view with ID: rightIcon");
        TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: valueText");
        // The cast requires the layout's root to be a LinearLayout.
        return new LayoutCashierTagBinding((LinearLayout) rootView, labelText, leftIcon, rightIcon, valueText);
    }
}
