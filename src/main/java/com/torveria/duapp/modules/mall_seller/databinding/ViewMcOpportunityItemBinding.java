/*
 * Binds the view_mc_opportunity_item layout into typed fields. The constructor takes six children:
 * a content layout, a divider, a cover image, a FontText title, a tag and a count. bind sets five
 * more afterwards: an image, two texts, a FontText price and a plain View line. Both inflate
 * overloads inflate without attaching and end in bind, which fails fast with a
 * NullPointerException naming the first missing ID. getRoot returns the root ConstraintLayout.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

public final class ViewMcOpportunityItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  /**
   * This field is typed as plain View, so bind's cast accepts any view class under the divider ID.
   */
  @androidx.annotation.NonNull public final android.view.View divider;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView coverImage;

  /**
   * bind casts the view under titleText to FontText, so the layout has to use that class for this
   * ID.
   */
  @androidx.annotation.NonNull public final com.torveria.duapp.common.widget.font.FontText titleText;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tagText;

  @androidx.annotation.NonNull public final android.widget.TextView countText;
    /**
     * These five fields are non-final and start null. bind assigns them one by one after
     * constructing the instance, so code that reads them needs a binding that came from bind or
     * from one of the inflate overloads.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView spuImage;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSpu;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.FontText tvPrice;
    /**
     * This is a plain View, so any view class under linePrice satisfies the generic lookup.
     */
    @androidx.annotation.NonNull
    public android.view.View linePrice;
    @androidx.annotation.NonNull
    public android.widget.TextView tvPriceDesc;

  public ViewMcOpportunityItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView coverImage,
      @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText titleText,
      @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tagText,
      @androidx.annotation.NonNull android.widget.TextView countText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.tagText = tagText;
    this.countText = countText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @androidx.annotation.NonNull
    public static ViewMcOpportunityItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // A null parent is passed, so attachToParent has to stay false here. The result is an
        // unattached root without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewMcOpportunityItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value as the layout root rather than
        // parent, which is what bind needs.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.view_mc_opportunity_item, parent, false);
        // A true flag with a null parent would throw from parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewMcOpportunityItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Stage one looks up the six constructor views as View. A missing ID throws here, while a
        // wrong class throws later at the constructor's casts.
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View coverImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.coverImage);
        if (coverImageView == null) throw new NullPointerException("Missing required view with ID: coverImage");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View tagTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagText);
        if (tagTextView == null) throw new NullPointerException("Missing required view with ID: tagText");
        android.view.View countTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countText);
        if (countTextView == null) throw new NullPointerException("Missing required view with ID: countText");
        // The cast of dividerView to View checks nothing. The other five casts check each view's
        // class and can throw ClassCastException.
        ViewMcOpportunityItemBinding binding = new ViewMcOpportunityItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (android.view.View) dividerView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) coverImageView, (com.torveria.duapp.common.widget.font.FontText) titleTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) tagTextView, (android.widget.TextView) countTextView);
        // Stage two fills the non-final fields. Any missing view throws after the binding has been
        // built, and since the method returns only at its end, no partial binding escapes.
        binding.spuImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.spuImage);
        if (binding.spuImage == null) throw new NullPointerException("Missing required view with ID: spuImage");
        binding.tvSpu = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSpu);
        if (binding.tvSpu == null) throw new NullPointerException("Missing required view with ID: tvSpu");
        binding.tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        if (binding.tvPrice == null) throw new NullPointerException("Missing required view with ID: tvPrice");
        binding.linePrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linePrice);
        if (binding.linePrice == null) throw new NullPointerException("Missing required view with ID: linePrice");
        binding.tvPriceDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPriceDesc);
        if (binding.tvPriceDesc == null) throw new NullPointerException("Missing required view with ID: tvPriceDesc");
        return binding;
    }
}
