/*
 * Binds the layout_delivery_detail_notice layout, whose root is itself a CopywritingView. inflate
 * creates the tree, and bind finds firstNotice under the root, casts both views and builds the
 * binding. copywritingView is then set to the same object as firstNotice rather than looked up
 * separately. A missing firstNotice throws a NullPointerException naming that id.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.CopywritingView;

public final class LayoutDeliveryDetailNoticeBinding implements ViewBinding {
  @NonNull
  public final CopywritingView rootView;

  @NonNull
  public final CopywritingView firstNotice;
    /**
     * Not final, and null if the binding is made through the constructor; bind fills it without a
     * lookup of its own.
     */
    @androidx.annotation.NonNull
    public CopywritingView copywritingView;

  public LayoutDeliveryDetailNoticeBinding(@NonNull CopywritingView rootView,
      @NonNull CopywritingView firstNotice) {
    this.rootView = rootView;
    this.firstNotice = firstNotice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailNoticeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent.
     */
    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailNoticeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_delivery_detail_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailNoticeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // This is the only lookup in the binding, so it is the only id a failure message can name.
        android.view.View firstNoticeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstNotice);
        if (firstNoticeView == null) throw new NullPointerException("Missing required view with ID: firstNotice");
        // Both the root and the found child must be CopywritingView instances, or the casts throw
        // ClassCastException.
        LayoutDeliveryDetailNoticeBinding binding = new LayoutDeliveryDetailNoticeBinding((com.torveria.duapp.modules.du_mall_common.views.CopywritingView) rootView, (com.torveria.duapp.modules.du_mall_common.views.CopywritingView) firstNoticeView);
        // the notice view's name for firstNotice (ClickHandler casts it to CopywritingView)
        binding.copywritingView = binding.firstNotice;
        return binding;
    }
}
