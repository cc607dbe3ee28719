/*
 * Binds a float-price row rooted in a LinearLayout. bind finds clRootLayout, tvLeft and tvRight,
 * constructs the binding, then fills tvItemFloatPrice and tvItemFloatPriceDesc into non-final
 * fields. A NullPointerException naming the ID is thrown for any absent child.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutApdFloatPriceItemV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout like the root but a separate descendant, since the ID search starts below
   * rootView.
   */
  @NonNull
  public final LinearLayout clRootLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;
    /**
     * Set by bind after construction, as is the next field; the constructor leaves both null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvItemFloatPrice;
    @androidx.annotation.NonNull
    public android.widget.TextView tvItemFloatPriceDesc;

  /**
   * tvLeft and tvRight share TextView, so exchanging them in a call compiles and swaps which view
   * each field names.
   */
  public LayoutApdFloatPriceItemV3Binding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout clRootLayout, @NonNull TextView tvLeft,
                                          @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceItemV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceItemV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is what bind receives; addView below attaches
        // it only on request and needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_float_price_item_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceItemV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View clRootLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clRootLayout);
        if (clRootLayoutView == null) throw new NullPointerException("Missing required view with ID: clRootLayout");
        android.view.View tvLeftView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvLeft);
        if (tvLeftView == null) throw new NullPointerException("Missing required view with ID: tvLeft");
        android.view.View tvRightView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRight);
        if (tvRightView == null) throw new NullPointerException("Missing required view with ID: tvRight");
        // rootView and clRootLayoutView must both be LinearLayouts, or ClassCastException is
        // thrown here.
        LayoutApdFloatPriceItemV3Binding binding = new LayoutApdFloatPriceItemV3Binding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) clRootLayoutView, (android.widget.TextView) tvLeftView, (android.widget.TextView) tvRightView);
        binding.tvItemFloatPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvItemFloatPrice);
        if (binding.tvItemFloatPrice == null) throw new NullPointerException("Missing required view with ID: tvItemFloatPrice");
        binding.tvItemFloatPriceDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvItemFloatPriceDesc);
        if (binding.tvItemFloatPriceDesc == null) throw new NullPointerException("Missing required view with ID: tvItemFloatPriceDesc");
        return binding;
    }
}
