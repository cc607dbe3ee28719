/*
 * Binds a LinearLayout-rooted layout with twelve required children and eleven optional views. The
 * required children include an image loader view, a tips view, a default-value text view, a shaped
 * container and several text and icon views. inflate inflates without attaching, attaches by hand
 * when asked, and passes the root to bind. bind finds each required child in the order the
 * constructor takes them and throws a NullPointerException naming the first missing id. It then
 * constructs the binding and looks up the optional views, any of which may stay null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.DefaultTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.widget.BiddingTipsView;

/**
 * Fields are declared alphabetically, while the constructor takes its arguments in a different
 * order. Assignments go by name, so field order has no effect, but a direct constructor call must
 * follow the parameter order.
 */
public final class LayoutNewBidFeeItemV3Binding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView addIconView;

  @NonNull
  public final ShapeTextView batchTagView;

  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final DefaultTextView defaultView;

  @NonNull
  public final TextView envFeeView;

  @NonNull
  public final TextView guideView;

  @NonNull
  public final DuImageLoaderView iconView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView infoView2;

  @NonNull
  public final DuIconsTextView iv2;

  @NonNull
  public final TextView serviceFeeRateView;

  @NonNull
  public final BiddingTipsView tipsView;

  /**
   * Parameter order is root, addIconView, iconView, container, tipsView, defaultView, envFeeView,
   * batchTagView, guideView, infoView, infoView2, iv2, serviceFeeRateView. Several share the
   * TextView type, so swapping two of them compiles but binds the wrong view.
   */
  public LayoutNewBidFeeItemV3Binding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView addIconView, @NonNull DuImageLoaderView iconView,
      @NonNull ShapeLinearLayout container, @NonNull BiddingTipsView tipsView,
      @NonNull DefaultTextView defaultView, @NonNull TextView envFeeView,
      @NonNull ShapeTextView batchTagView, @NonNull TextView guideView,
      @NonNull TextView infoView, @NonNull TextView infoView2, @NonNull DuIconsTextView iv2,
      @NonNull TextView serviceFeeRateView) {
    this.rootView = rootView;
    this.addIconView = addIconView;
    this.batchTagView = batchTagView;
    this.container = container;
    this.defaultView = defaultView;
    this.envFeeView = envFeeView;
    this.guideView = guideView;
    this.iconView = iconView;
    this.infoView = infoView;
    this.infoView2 = infoView2;
    this.iv2 = iv2;
    this.serviceFeeRateView = serviceFeeRateView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView icQuestion;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivQuestionTag;

    /** Found by bind(); named as the callers use it. */
    public android.view.View tagFlowActivity;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDefaultMoney;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDefaultPercent;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvMoneyLimitTips;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvRealMoney;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvRealPercent;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvRightTag2;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTagFlowActivity;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;


    @NonNull
    public static LayoutNewBidFeeItemV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidFeeItemV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout's own root as the return value, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_fee_item_v3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidFeeItemV3Binding bind(@NonNull View rootView) {
        // Twelve required lookups run in constructor order. For example, a layout that has
        // everything except batchTagView passes six checks and throws "Missing required view with
        // ID: batchTagView" on the seventh.
        IconFontTextView addIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addIconView);
        if (addIconView == null) throw new NullPointerException("Missing required view with ID: addIconView");
        // iconView here is a DuImageLoaderView; a view of a different class under this id causes
        // ClassCastException at the assignment rather than at the null check.
        DuImageLoaderView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconView == null) throw new NullPointerException("Missing required view with ID: iconView");
        ShapeLinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.container);
        if (container == null) throw new NullPointerException("Missing required view with ID: container");
        BiddingTipsView tipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsView);
        if (tipsView == null) throw new NullPointerException("Missing required view with ID: tipsView");
        DefaultTextView defaultView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.defaultView);
        if (defaultView == null) throw new NullPointerException("Missing required view with ID: defaultView");
        TextView envFeeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.envFeeView);
        if (envFeeView == null) throw new NullPointerException("Missing required view with ID: envFeeView");
        ShapeTextView batchTagView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.batchTagView);
        if (batchTagView == null) throw new NullPointerException("Missing required view with ID: batchTagView");
        TextView guideView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideView);
        if (guideView == null) throw new NullPointerException("Missing required view with ID: guideView");
        TextView infoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoView);
        if (infoView == null) throw new NullPointerException("Missing required view with ID: infoView");
        TextView infoView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoView2);
        if (infoView2 == null) throw new NullPointerException("Missing required view with ID: infoView2");
        DuIconsTextView iv2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iv2);
        if (iv2 == null) throw new NullPointerException("Missing required view with ID: iv2");
        TextView serviceFeeRateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.serviceFeeRateView);
        if (serviceFeeRateView == null) throw new NullPointerException("Missing required view with ID: serviceFeeRateView");
        // Arguments follow the constructor's order, not the field order; the root cast needs a
        // LinearLayout.
        LayoutNewBidFeeItemV3Binding binding = new LayoutNewBidFeeItemV3Binding((LinearLayout) rootView, addIconView, iconView, container, tipsView, defaultView, envFeeView, batchTagView, guideView, infoView, infoView2, iv2, serviceFeeRateView);
        // Eleven optional lookups; none throw, and each field is left null when its id is absent
        // from the tree.
        binding.icQuestion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icQuestion);
        binding.ivQuestionTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivQuestionTag);
        // tagFlowActivity is typed plain View, so it accepts any view class under its id.
        binding.tagFlowActivity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagFlowActivity);
        binding.tvDefaultMoney = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDefaultMoney);
        binding.tvDefaultPercent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDefaultPercent);
        // tvMoneyLimitTips and the money and percent text views beside it are independent lookups;
        // one may be present while another is null.
        binding.tvMoneyLimitTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMoneyLimitTips);
        binding.tvRealMoney = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRealMoney);
        binding.tvRealPercent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRealPercent);
        binding.tvRightTag2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRightTag2);
        binding.tvTagFlowActivity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTagFlowActivity);
        // tvTitle is optional here, even though LayoutNewBidBuyerAgingV3Binding requires a view
        // with this id, so callers of this binding must null-check it.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
