/*
 * Binds a dialog layout with a FrameLayout root and one TextView found by the id messageView. bind
 * resolves that child, throws NullPointerException if it is missing, and passes it to the
 * constructor, which also exposes it under a second field. The inflate overloads create the tree
 * and then call bind.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLimitBiddingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageView;

  /** The same views under the ids their users read. */
  @NonNull
  public final TextView tvContent;

  /**
   * Fills three fields from two views; tvContent is derived, not passed.
   */
  public DialogLimitBiddingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
    // Read from the field just set, so tvContent and messageView always hold the same object.
    this.tvContent = this.messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogLimitBiddingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLimitBiddingBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root joins parent only through addView below; true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_limit_bidding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLimitBiddingBinding bind(@NonNull View rootView) {
        // The root itself is not searched, only its descendants.
        View messageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.messageView);
        if (messageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.messageView));
        }
        // A root that is not a FrameLayout, or a non-TextView under messageView, throws
        // ClassCastException here.
        return new DialogLimitBiddingBinding((FrameLayout) rootView, (TextView) messageViewView);
    }
}
