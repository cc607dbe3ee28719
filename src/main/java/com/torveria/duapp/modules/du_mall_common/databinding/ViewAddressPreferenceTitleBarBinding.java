/*
 * Binds an address preference title bar whose constraint root holds a close icon, a subtitle and a
 * title. inflate creates the layout, may add it to a parent, and passes the root to bind. bind
 * looks the three children up in order and throws on the first id it cannot find. The constructor
 * stores each view under one field name.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ViewAddressPreferenceTitleBarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final IconFontTextView imgClose;

   @NonNull
   public final TextView tvSubTitle;

   @NonNull
   public final TextView tvTitle;

   /**
    * tvSubTitle and tvTitle are both TextView, with content first. Swapping them compiles but
    * binds the wrong views.
    */
   public ViewAddressPreferenceTitleBarBinding(@NonNull ConstraintLayout rootView,
       @NonNull IconFontTextView imgClose, @NonNull TextView tvSubTitle,
       @NonNull TextView tvTitle) {
      // Each field takes the parameter of the same name, so a caller passing the title where the
      // subtitle belongs would bind them crossed.
      this.rootView = rootView;
      this.imgClose = imgClose;
      this.tvSubTitle = tvSubTitle;
      this.tvTitle = tvTitle;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static ViewAddressPreferenceTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddressPreferenceTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; bind always receives the inflated root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_address_preference_title_bar, parent, false);
        // With attachToParent true a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddressPreferenceTitleBarBinding bind(@NonNull View rootView) {
        // The local names differ from the ids: itemBackView holds imgClose, itemContentView
        // tvSubTitle and itemTitleView tvTitle.
        View itemBackView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgClose);
        if (itemBackView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imgClose));
        }
        View itemContentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubTitle);
        if (itemContentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvSubTitle));
        }
        View itemTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (itemTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        // The root must be a ConstraintLayout and imgClose an IconFontTextView, or these casts
        // throw ClassCastException.
        return new ViewAddressPreferenceTitleBarBinding((ConstraintLayout) rootView, (IconFontTextView) itemBackView, (TextView) itemContentView, (TextView) itemTitleView);
    }
}
