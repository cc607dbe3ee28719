/*
 * Binds layout_cc_large_pay_help, a ConstraintLayout root containing one TextView, tvHelp. inflate
 * creates the tree and passes it to bind, which requires tvHelp below the root and throws a
 * NullPointerException naming it if it is absent.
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

public final class LayoutCcLargePayHelpBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView tvHelp;

   public LayoutCcLargePayHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHelp) {
      this.rootView = rootView;
      this.tvHelp = tvHelp;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    @NonNull
    public static LayoutCcLargePayHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCcLargePayHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflater returns this layout's root rather than parent;
        // addView attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_cc_large_pay_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCcLargePayHelpBinding bind(@NonNull View rootView) {
        // Only the descendants of rootView are searched, not rootView itself.
        TextView tvHelp = ViewBindings.findChildViewById(rootView, R.id.tvHelp);
        if (tvHelp == null) throw new NullPointerException("Missing required view with ID: tvHelp");
        // The root must be a ConstraintLayout for this cast to succeed.
        return new LayoutCcLargePayHelpBinding((ConstraintLayout) rootView, tvHelp);
    }
}
