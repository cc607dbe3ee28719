/*
 * Binds the express selection dialog: a LinearLayout root holding a RecyclerView and a close icon.
 * The inflate overloads create the tree and pass the root to bind, which finds both children by
 * id, throws NullPointerException on the first one missing, casts them and builds the instance.
 * Field names here match the ids that fill them.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogExpressSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExpressSelect;

  @NonNull
  public final IconFontTextView tvCancelSelectExpress;

  /**
   * Only stores the three references; no lookup or check happens here.
   */
  public DialogExpressSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExpressSelect, @NonNull IconFontTextView tvCancelSelectExpress) {
    this.rootView = rootView;
    this.rvExpressSelect = rvExpressSelect;
    this.tvCancelSelectExpress = tvCancelSelectExpress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogExpressSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent means the root's layout params from the layout file are not kept and it is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpressSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching is done once by the addView below, which throws
        // NullPointerException when parent is null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_express_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExpressSelectBinding bind(@NonNull View rootView) {
        // Searches only the root's descendants; if rvExpressSelect is missing,
        // tvCancelSelectExpress is never looked up.
        View listViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvExpressSelect);
        if (listViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.rvExpressSelect));
        }
        View closeIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancelSelectExpress);
        if (closeIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvCancelSelectExpress));
        }
        // The root must be a LinearLayout and tvCancelSelectExpress an IconFontTextView, or a cast
        // here throws ClassCastException.
        return new DialogExpressSelectBinding((LinearLayout) rootView, (RecyclerView) listViewView, (IconFontTextView) closeIconView);
    }
}
