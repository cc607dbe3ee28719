/*
 * Binds a layout rooted in a ShapeLinearLayout that holds nine required views, among them a
 * switch, its icon label, text views and several LinearLayout rows, plus eight optional views
 * including a second switch. getRoot is narrowed to return ShapeLinearLayout, so callers get the
 * shape type without casting. Both inflate overloads end in bind. bind verifies the required views
 * in constructor order and throws a NullPointerException on the first one absent. It then builds
 * the binding and fills the optional fields, leaving null any whose id is not found.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * Required fields are final and set once in the constructor; the eight optional fields are mutable
 * public fields assigned only by bind.
 */
public final class LayoutNewBidDefectMfsV3Binding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout llQualityGuaranteeRoot;

  @NonNull
  public final ShapeLinearLayout llSwitch;

  @NonNull
  public final LinearLayout llWithIcon;

  @NonNull
  public final ShSwitchView qualityGuaranteeSwitch;

  @NonNull
  public final IconFontTextView qualityGuaranteeSwitchText;

  @NonNull
  public final TextView qualityGuaranteeText;

  @NonNull
  public final TextView tvSubtitle;

  public LayoutNewBidDefectMfsV3Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout llQualityGuaranteeRoot, @NonNull ShapeLinearLayout llSwitch,
      @NonNull LinearLayout llWithIcon, @NonNull ShSwitchView qualityGuaranteeSwitch,
      @NonNull IconFontTextView qualityGuaranteeSwitchText,
      @NonNull TextView qualityGuaranteeText, @NonNull TextView tvSubtitle) {
    // @NonNull here is an annotation only: the constructor checks nothing, and bind is what
    // guarantees the arguments are non-null.
    this.rootView = rootView;
    this.divider = divider;
    this.firstRow = firstRow;
    this.llQualityGuaranteeRoot = llQualityGuaranteeRoot;
    this.llSwitch = llSwitch;
    this.llWithIcon = llWithIcon;
    this.qualityGuaranteeSwitch = qualityGuaranteeSwitch;
    this.qualityGuaranteeSwitchText = qualityGuaranteeSwitchText;
    this.qualityGuaranteeText = qualityGuaranteeText;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public final ShapeLinearLayout getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public android.view.View line;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llBenefint;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llEnter;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llToWhInv;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.ShSwitchView switchWhInv;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvEnter;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvWhInvTitle;


    @NonNull
    public static LayoutNewBidDefectMfsV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as passing a null parent and false; nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidDefectMfsV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The returned root is the layout's own top view because attachToRoot is false; bind
        // depends on that to cast it.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_defect_mfs_v3, parent, false);
        if (attachToParent) {
            // addView on a null parent throws, so attachToParent true requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidDefectMfsV3Binding bind(@NonNull View rootView) {
        // divider is typed plain View, so any view class under that id passes. The typed lookups
        // below, such as ShSwitchView, fail with ClassCastException if the view under the id is of
        // another class.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        LinearLayout firstRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstRow);
        if (firstRow == null) throw new NullPointerException("Missing required view with ID: firstRow");
        LinearLayout llQualityGuaranteeRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llQualityGuaranteeRoot);
        if (llQualityGuaranteeRoot == null) throw new NullPointerException("Missing required view with ID: llQualityGuaranteeRoot");
        ShapeLinearLayout llSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llSwitch);
        if (llSwitch == null) throw new NullPointerException("Missing required view with ID: llSwitch");
        LinearLayout llWithIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llWithIcon);
        if (llWithIcon == null) throw new NullPointerException("Missing required view with ID: llWithIcon");
        // Both this switch and its text label are required, while the second switch, switchWhInv,
        // is only optional below.
        ShSwitchView qualityGuaranteeSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.qualityGuaranteeSwitch);
        if (qualityGuaranteeSwitch == null) throw new NullPointerException("Missing required view with ID: qualityGuaranteeSwitch");
        IconFontTextView qualityGuaranteeSwitchText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.qualityGuaranteeSwitchText);
        if (qualityGuaranteeSwitchText == null) throw new NullPointerException("Missing required view with ID: qualityGuaranteeSwitchText");
        TextView qualityGuaranteeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.qualityGuaranteeText);
        if (qualityGuaranteeText == null) throw new NullPointerException("Missing required view with ID: qualityGuaranteeText");
        TextView tvSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubtitle);
        if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: tvSubtitle");
        // Ten arguments in the order the fields are declared; the root cast requires a
        // ShapeLinearLayout.
        LayoutNewBidDefectMfsV3Binding binding = new LayoutNewBidDefectMfsV3Binding((ShapeLinearLayout) rootView, divider, firstRow, llQualityGuaranteeRoot, llSwitch, llWithIcon, qualityGuaranteeSwitch, qualityGuaranteeSwitchText, qualityGuaranteeText, tvSubtitle);
        // line is looked up as a plain View; all eight optional lookups tolerate absence and never
        // throw.
        binding.line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line);
        binding.llBenefint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llBenefint);
        binding.llEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llEnter);
        binding.llToWhInv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llToWhInv);
        // switchWhInv may be null, so code that toggles it must check first, unlike
        // qualityGuaranteeSwitch, which bind guarantees.
        binding.switchWhInv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchWhInv);
        binding.tvEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvEnter);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        binding.tvWhInvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvWhInvTitle);
        return binding;
    }
}
