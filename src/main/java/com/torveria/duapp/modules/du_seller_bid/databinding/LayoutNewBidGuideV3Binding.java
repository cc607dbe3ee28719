/*
 * Binds a ConstraintLayout-rooted layout with two required text views, exposed as buttonView and
 * contentView although they are found under the ids tvButton and tvContent. inflate builds the
 * tree from a numeric layout id, checks both children and then constructs the binding.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutNewBidGuideV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView contentView;

  public LayoutNewBidGuideV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewBidGuideV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent, if any, only lends layout parameters; the root is returned unattached.
    View rootView = inflater.inflate(2131494135, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvButton;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new LayoutNewBidGuideV3Binding((ConstraintLayout) rootView, buttonView, contentView);
    }
    // getResourceName turns the failing id into its full resource name for the message. This line
    // is reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
