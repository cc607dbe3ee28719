/*
 * Binds layout_cc_select_pay_type: a ConstraintLayout with a pay divider view, a constraint Group,
 * an icon-font view, and title and description TextViews for adding a card. bind resolves the five
 * ids in order and throws on the first one missing. The constructor then stores four of them again
 * under the names callers read.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutCcSelectPayTypeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final Group gAddCcTitle;
   @NonNull
   public final IconFontTextView iconAddCcIcon;
   /**
    * tvAddCcDesc has no alias field; it is reachable only under this name.
    */
   @NonNull
   public final TextView tvAddCcDesc;
   @NonNull
   public final TextView tvAddCcTitle;
   @NonNull
   public final View viewPayDivider;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final Group group;
    @NonNull
    public final IconFontTextView iconText;

   public LayoutCcSelectPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewPayDivider, @NonNull Group gAddCcTitle, @NonNull IconFontTextView iconAddCcIcon, @NonNull TextView tvAddCcDesc, @NonNull TextView tvAddCcTitle) {
      this.rootView = rootView;
      this.viewPayDivider = viewPayDivider;
      this.gAddCcTitle = gAddCcTitle;
      this.iconAddCcIcon = iconAddCcIcon;
      this.tvAddCcDesc = tvAddCcDesc;
      this.tvAddCcTitle = tvAddCcTitle;
        // Alias map: titleText is tvAddCcTitle, divider is viewPayDivider, group is gAddCcTitle
        // and iconText is iconAddCcIcon. Both names of a pair always point to the same view.
        this.titleText = tvAddCcTitle;
        this.divider = viewPayDivider;
        this.group = gAddCcTitle;
        this.iconText = iconAddCcIcon;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    @NonNull
    public static LayoutCcSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCcSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is this layout's root; addView attaches it
        // afterwards when attachToParent is true, and bind always receives that root.
        View root = inflater.inflate(R.layout.layout_cc_select_pay_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCcSelectPayTypeBinding bind(@NonNull View rootView) {
        // viewPayDivider is typed as plain View, so any view class under that id is accepted; the
        // other four lookups are cast to their declared types.
        View viewPayDivider = ViewBindings.findChildViewById(rootView, R.id.viewPayDivider);
        if (viewPayDivider == null) throw new NullPointerException("Missing required view with ID: viewPayDivider");
        // Group is a ConstraintLayout helper view; it must sit below the root for
        // findChildViewById to reach it.
        Group gAddCcTitle = ViewBindings.findChildViewById(rootView, R.id.gAddCcTitle);
        if (gAddCcTitle == null) throw new NullPointerException("Missing required view with ID: gAddCcTitle");
        IconFontTextView iconAddCcIcon = ViewBindings.findChildViewById(rootView, R.id.iconAddCcIcon);
        if (iconAddCcIcon == null) throw new NullPointerException("Missing required view with ID: iconAddCcIcon");
        TextView tvAddCcDesc = ViewBindings.findChildViewById(rootView, R.id.tvAddCcDesc);
        if (tvAddCcDesc == null) throw new NullPointerException("Missing required view with ID: tvAddCcDesc");
        TextView tvAddCcTitle = ViewBindings.findChildViewById(rootView, R.id.tvAddCcTitle);
        if (tvAddCcTitle == null) throw new NullPointerException("Missing required view with ID: tvAddCcTitle");
        // The arguments follow the constructor's order, which starts with the divider rather than
        // following the field declaration order.
        return new LayoutCcSelectPayTypeBinding((ConstraintLayout) rootView, viewPayDivider, gAddCcTitle, iconAddCcIcon, tvAddCcDesc, tvAddCcTitle);
    }
}
