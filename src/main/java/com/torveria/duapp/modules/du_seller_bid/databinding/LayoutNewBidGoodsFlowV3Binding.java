/*
 * Binds a ShapeLinearLayout-rooted layout with nine required views (a divider, LinearLayout rows,
 * a switch with its icon label, and text views) and seven optional views that include a second
 * switch and its container. The required set parallels LayoutNewBidDefectMfsV3Binding view for
 * view under different ids, but getRoot here is declared as View. inflate returns an unattached
 * root unless asked to attach. bind checks the required views in constructor order, throws on the
 * first missing one, then fills the optional fields, which may remain null.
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
 * Final required fields are non-null when built through bind; the seven public optional fields can
 * be null and can be reassigned by callers.
 */
public final class LayoutNewBidGoodsFlowV3Binding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout llGoodsFlowRoot;

  @NonNull
  public final ShapeLinearLayout llSwitch;

  @NonNull
  public final LinearLayout llWithIcon;

  @NonNull
  public final ShSwitchView shsGoodsFlowSwitch;

  @NonNull
  public final IconFontTextView tvGoodsFlowSwitchText;

  @NonNull
  public final TextView tvGoodsFlowText;

  @NonNull
  public final TextView tvSubtitle;

  public LayoutNewBidGoodsFlowV3Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout llGoodsFlowRoot, @NonNull ShapeLinearLayout llSwitch,
      @NonNull LinearLayout llWithIcon, @NonNull ShSwitchView shsGoodsFlowSwitch,
      @NonNull IconFontTextView tvGoodsFlowSwitchText, @NonNull TextView tvGoodsFlowText,
      @NonNull TextView tvSubtitle) {
    // No checks are done here; non-null values come from bind's checks.
    this.rootView = rootView;
    this.divider = divider;
    this.firstRow = firstRow;
    this.llGoodsFlowRoot = llGoodsFlowRoot;
    this.llSwitch = llSwitch;
    this.llWithIcon = llWithIcon;
    this.shsGoodsFlowSwitch = shsGoodsFlowSwitch;
    this.tvGoodsFlowSwitchText = tvGoodsFlowSwitchText;
    this.tvGoodsFlowText = tvGoodsFlowText;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Declared as View, so a caller needing ShapeLinearLayout must use rootView directly.
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView iconView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout secondRow;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView subtitleText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout switchContainer;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.ShSwitchView switchView;

    /** Found by bind(); named as the callers use it. */
    public android.view.View thirdRow;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView titleText;


    @NonNull
    public static LayoutNewBidGoodsFlowV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Null parent and no attach; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidGoodsFlowV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's root, not the parent, so bind
        // sees the ShapeLinearLayout it casts to.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_goods_flow_v3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root goes to the end of
            // the parent's children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidGoodsFlowV3Binding bind(@NonNull View rootView) {
        // Required views are checked in the order the constructor takes them, so if both firstRow
        // and tvSubtitle are missing, the exception names firstRow.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        LinearLayout firstRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstRow);
        if (firstRow == null) throw new NullPointerException("Missing required view with ID: firstRow");
        LinearLayout llGoodsFlowRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llGoodsFlowRoot);
        if (llGoodsFlowRoot == null) throw new NullPointerException("Missing required view with ID: llGoodsFlowRoot");
        ShapeLinearLayout llSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llSwitch);
        if (llSwitch == null) throw new NullPointerException("Missing required view with ID: llSwitch");
        LinearLayout llWithIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llWithIcon);
        if (llWithIcon == null) throw new NullPointerException("Missing required view with ID: llWithIcon");
        // shsGoodsFlowSwitch must be a ShSwitchView; the optional switchView below is the same
        // class but may be absent.
        ShSwitchView shsGoodsFlowSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shsGoodsFlowSwitch);
        if (shsGoodsFlowSwitch == null) throw new NullPointerException("Missing required view with ID: shsGoodsFlowSwitch");
        IconFontTextView tvGoodsFlowSwitchText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvGoodsFlowSwitchText);
        if (tvGoodsFlowSwitchText == null) throw new NullPointerException("Missing required view with ID: tvGoodsFlowSwitchText");
        TextView tvGoodsFlowText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvGoodsFlowText);
        if (tvGoodsFlowText == null) throw new NullPointerException("Missing required view with ID: tvGoodsFlowText");
        TextView tvSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubtitle);
        if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: tvSubtitle");
        // The root cast requires a ShapeLinearLayout; any other root type throws
        // ClassCastException.
        LayoutNewBidGoodsFlowV3Binding binding = new LayoutNewBidGoodsFlowV3Binding((ShapeLinearLayout) rootView, divider, firstRow, llGoodsFlowRoot, llSwitch, llWithIcon, shsGoodsFlowSwitch, tvGoodsFlowSwitchText, tvGoodsFlowText, tvSubtitle);
        // Optional lookups never throw; each field stays null when its id is not in the tree.
        binding.iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        binding.secondRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondRow);
        binding.subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        // switchContainer and switchView are independent lookups; either may be found without the
        // other.
        binding.switchContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchContainer);
        binding.switchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchView);
        // thirdRow is typed plain View while secondRow is a LinearLayout, so only secondRow's
        // lookup can fail with ClassCastException on a class mismatch.
        binding.thirdRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdRow);
        binding.titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        return binding;
    }
}
