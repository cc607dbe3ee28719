/*
 * Binds the view_mc_adjust_price_banner_item layout. The constructor takes a content layout, a
 * banner image, a price tag, a subtitle and a title under a ConstraintLayout root. Four more
 * views, one image and three texts, are held in non-final fields. bind looks up the constructor's
 * five children first, throws on the first missing one and builds the binding. It then finds and
 * null-checks the four extra views on that instance. Each inflate overload ends in bind, so its
 * result carries every field.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

public final class ViewMcAdjustPriceBannerItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * This is a ConstraintLayout nested inside the root, separate from rootLayout. bind casts the
   * view found under contentLayout, so a different class there throws ClassCastException.
   */
  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView bannerImage;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView priceTag;

  @androidx.annotation.NonNull public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull public final android.widget.TextView titleText;
    /**
     * The constructor never sets spuImage, tvStatus, tvDesc or tvBtn. bind assigns them after the
     * constructor returns, so on an instance built any other way they stay null until assigned.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView spuImage;
    @androidx.annotation.NonNull
    public android.widget.TextView tvStatus;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDesc;
    @androidx.annotation.NonNull
    public android.widget.TextView tvBtn;

  public ViewMcAdjustPriceBannerItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView bannerImage,
      @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView priceTag,
      @androidx.annotation.NonNull android.widget.TextView subtitleText,
      @androidx.annotation.NonNull android.widget.TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    this.priceTag = priceTag;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @androidx.annotation.NonNull
    public static ViewMcAdjustPriceBannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root is returned unattached and the inflater builds no parent layout
        // params for it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewMcAdjustPriceBannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching. Attaching in the inflater would
        // return parent instead of the new root that bind expects.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.view_mc_adjust_price_banner_item, parent, false);
        // attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewMcAdjustPriceBannerItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup returns a View that is cast only at the constructor call. For example, if
        // priceTag is missing, contentLayout and bannerImage have already been found, but the
        // exception names priceTag and nothing is built.
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View bannerImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bannerImage);
        if (bannerImageView == null) throw new NullPointerException("Missing required view with ID: bannerImage");
        android.view.View priceTagView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceTag);
        if (priceTagView == null) throw new NullPointerException("Missing required view with ID: priceTag");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // The binding exists before the extra views are checked. If any of them is missing, the
        // method throws instead of returning it, so the instance is discarded.
        ViewMcAdjustPriceBannerItemBinding binding = new ViewMcAdjustPriceBannerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) bannerImageView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) priceTagView, (android.widget.TextView) subtitleTextView, (android.widget.TextView) titleTextView);
        // The return is generic, so a view under spuImage that is not a DuImageLoaderView throws
        // ClassCastException here, before the null check runs.
        binding.spuImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.spuImage);
        if (binding.spuImage == null) throw new NullPointerException("Missing required view with ID: spuImage");
        binding.tvStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvStatus);
        if (binding.tvStatus == null) throw new NullPointerException("Missing required view with ID: tvStatus");
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        if (binding.tvDesc == null) throw new NullPointerException("Missing required view with ID: tvDesc");
        binding.tvBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBtn);
        if (binding.tvBtn == null) throw new NullPointerException("Missing required view with ID: tvBtn");
        // This return is reached only after all nine child lookups have passed.
        return binding;
    }
}
