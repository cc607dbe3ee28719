/*
 * Binds a dialog layout with a LinearLayout root that holds a second LinearLayout and a TextView.
 * bind finds the two children by id, throws on the first one missing, and passes them to the
 * constructor, which also exposes both under second names. The inflate overloads create the tree
 * and then call bind.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGoodsFlowPackedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flowContainer;

  @NonNull
  public final TextView textView;

  /** The same views under the ids their users read. */
  @NonNull
  public final LinearLayout llButton;
  /**
   * Shares its object with textView; it is set only in the constructor.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Takes three views but fills five fields, since the two aliases are derived from the stored
   * fields.
   */
  public DialogGoodsFlowPackedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.flowContainer = flowContainer;
    this.textView = textView;
    // Copied from the fields after they are set, so each alias and its field always hold the same
    // object.
    this.llButton = this.flowContainer;
    this.tvCancel = this.textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogGoodsFlowPackedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodsFlowPackedBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root joins parent only through addView below; true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_goods_flow_packed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoodsFlowPackedBinding bind(@NonNull View rootView) {
        // The search covers the root's descendants, not the root itself.
        View flowContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flowContainer);
        if (flowContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.flowContainer));
        }
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.textView));
        }
        // A root that is not a LinearLayout, or a child under either id with another type, throws
        // ClassCastException here.
        return new DialogGoodsFlowPackedBinding((LinearLayout) rootView, (LinearLayout) flowContainerView, (TextView) textViewView);
    }
}
