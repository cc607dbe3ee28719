/*
 * Binds a float-price result panel rooted in a ShapeConstraintLayout. bind locates divider,
 * resultIcon, resultDesc, resultPrice and resultTitle and passes them to the constructor. It then
 * assigns tvFloatPriceResultStatus, tvFloatPriceResultTitle, tvFloatPriceResultDesc and
 * iconFloatPriceResultTitle to public non-final fields. Each lookup must succeed or a
 * NullPointerException naming the ID is thrown, so a returned binding has every field filled.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutApdFloatPriceResultV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Plain View, so its cast in bind accepts any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView resultDesc;

  /**
   * resultIcon and iconFloatPriceResultTitle are both IconFontTextView, bound to separate IDs.
   */
  @NonNull
  public final IconFontTextView resultIcon;

  @NonNull
  public final TextView resultPrice;

  @NonNull
  public final TextView resultTitle;
    /**
     * This field and the three below are assigned by bind after construction and stay null in a
     * binding made with the constructor alone.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvFloatPriceResultStatus;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFloatPriceResultTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFloatPriceResultDesc;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconFloatPriceResultTitle;

  /**
   * resultIcon comes second, after divider, though declared later; resultDesc, resultPrice and
   * resultTitle all take TextView, so their order is not checked by the compiler.
   */
  public LayoutApdFloatPriceResultV3Binding(@NonNull ShapeConstraintLayout rootView,
                                            @NonNull View divider, @NonNull IconFontTextView resultIcon,
                                            @NonNull TextView resultDesc, @NonNull TextView resultPrice,
                                            @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.resultDesc = resultDesc;
    this.resultIcon = resultIcon;
    this.resultPrice = resultPrice;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceResultV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceResultV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root; parent only supplies layout params,
        // and addView below attaches on request.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_float_price_result_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceResultV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow constructor-parameter order, so with divider and resultTitle both absent
        // the exception names divider.
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View resultIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.resultIcon);
        if (resultIconView == null) throw new NullPointerException("Missing required view with ID: resultIcon");
        android.view.View resultDescView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.resultDesc);
        if (resultDescView == null) throw new NullPointerException("Missing required view with ID: resultDesc");
        android.view.View resultPriceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.resultPrice);
        if (resultPriceView == null) throw new NullPointerException("Missing required view with ID: resultPrice");
        android.view.View resultTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.resultTitle);
        if (resultTitleView == null) throw new NullPointerException("Missing required view with ID: resultTitle");
        // The root must be a ShapeConstraintLayout and each view must match its cast, or
        // ClassCastException is thrown before the later fields are filled.
        LayoutApdFloatPriceResultV3Binding binding = new LayoutApdFloatPriceResultV3Binding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (android.view.View) dividerView, (com.torveria.duapp.common.widget.font.IconFontTextView) resultIconView, (android.widget.TextView) resultDescView, (android.widget.TextView) resultPriceView, (android.widget.TextView) resultTitleView);
        // The generic lookup is cast to TextView on assignment, so a view of another class under
        // this ID throws ClassCastException rather than a NullPointerException.
        binding.tvFloatPriceResultStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFloatPriceResultStatus);
        if (binding.tvFloatPriceResultStatus == null) throw new NullPointerException("Missing required view with ID: tvFloatPriceResultStatus");
        binding.tvFloatPriceResultTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFloatPriceResultTitle);
        if (binding.tvFloatPriceResultTitle == null) throw new NullPointerException("Missing required view with ID: tvFloatPriceResultTitle");
        binding.tvFloatPriceResultDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFloatPriceResultDesc);
        if (binding.tvFloatPriceResultDesc == null) throw new NullPointerException("Missing required view with ID: tvFloatPriceResultDesc");
        binding.iconFloatPriceResultTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFloatPriceResultTitle);
        if (binding.iconFloatPriceResultTitle == null) throw new NullPointerException("Missing required view with ID: iconFloatPriceResultTitle");
        return binding;
    }
}
