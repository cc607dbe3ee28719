/*
 * Binds a branding layout whose root is a FrameLayout, giving typed access to its image loaders,
 * text views, containers and dividers. The inflate overloads end in bind, which looks up each
 * required child ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Eighteen children plus the root pass through the constructor into final fields;
 * bind then looks up eighteen more IDs and writes them into public non-final fields before
 * returning. A caller therefore gets either a binding with every field non-null or an exception.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.DistinguishCertifiedSecureRecognitionView;

/**
 * Several fields share a type, such as the DuImageLoaderView and LinearLayout slots, but each is
 * bound to its own ID; which view a field holds depends only on that ID.
 */
public final class ItemWbsBuyerRightsBrandingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * line1, line2 and line3 are typed only as View, so no cast can fail for them; any view class
   * under those IDs is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * One of five DuImageLoaderView constructor parameters, with tvLeftDesc, tvRightDesc,
   * uiRightIcon and uiRightIcon1; since they share a type, the compiler cannot catch them passed
   * in the wrong order.
   */
  @NonNull
  public final DuImageLoaderView mallBrand;

  /**
   * The same class as secureRecognitionView further down, but looked up under a different ID.
   */
  @NonNull
  public final DistinguishCertifiedSecureRecognitionView secureSealView;

  @NonNull
  public final TextView tvBrandDesc;

  @NonNull
  public final TextView tvBrandTitle;

  /**
   * Declared as DuImageLoaderView, as is tvRightDesc, so both take image-loader calls rather than
   * TextView ones.
   */
  @NonNull
  public final DuImageLoaderView tvLeftDesc;

  @NonNull
  public final DuImageLoaderView tvRightDesc;

  /**
   * The only TextView among the right-hand fields; tvBrandDesc and tvBrandTitle share its type.
   */
  @NonNull
  public final TextView tvRightText;

  /**
   * ui1, ui2 and utImage share LinearLayout, and uiTab0 and uiTab2 share ConstraintLayout, so
   * members of each group are interchangeable to the compiler in a constructor call.
   */
  @NonNull
  public final LinearLayout ui1;

  @NonNull
  public final LinearLayout ui2;

  /**
   * An IconFontTextView, the same class as the later iconText field.
   */
  @NonNull
  public final IconFontTextView uiIcon;

  @NonNull
  public final DuImageLoaderView uiRightIcon;

  @NonNull
  public final DuImageLoaderView uiRightIcon1;

  @NonNull
  public final ConstraintLayout uiTab0;

  @NonNull
  public final ConstraintLayout uiTab2;

  @NonNull
  public final LinearLayout utImage;
    /**
     * First of the eighteen fields bind fills after construction; the constructor leaves them
     * null, so code that builds a binding with the constructor directly must set them itself
     * before use.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView brandImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView avatarImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView badgeImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconText;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout leftContainer;
    /**
     * topContainer and bottomContainer are ConstraintLayouts while leftContainer, rightContainer
     * and footerContainer are LinearLayouts; the field type sets the cast applied at assignment in
     * bind.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout topContainer;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout rightContainer;
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    /**
     * leftImage and rightImage, like brandImage, avatarImage and badgeImage, are
     * DuImageLoaderView, so a view of another class under their IDs fails at assignment.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView leftImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView rightImage;
    /**
     * brandDescText, rightsText and brandNameText are TextViews separate from tvBrandDesc,
     * tvBrandTitle and tvRightText, each under its own ID.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView brandDescText;
    @androidx.annotation.NonNull
    public android.widget.TextView rightsText;
    @androidx.annotation.NonNull
    public android.widget.TextView brandNameText;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout footerContainer;
    /**
     * middleDivider, itemDivider and topDivider are plain View, so their assignments in bind
     * cannot fail a cast.
     */
    @androidx.annotation.NonNull
    public android.view.View middleDivider;
    @androidx.annotation.NonNull
    public android.view.View itemDivider;
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.DistinguishCertifiedSecureRecognitionView secureRecognitionView;
    @androidx.annotation.NonNull
    public android.view.View topDivider;

  public ItemWbsBuyerRightsBrandingBinding(@NonNull FrameLayout rootView,
                                           @NonNull View line1, @NonNull View line2,
                                           @NonNull View line3, @NonNull DuImageLoaderView mallBrand,
                                           @NonNull DistinguishCertifiedSecureRecognitionView secureSealView,
                                           @NonNull TextView tvBrandDesc, @NonNull TextView tvBrandTitle,
                                           @NonNull DuImageLoaderView tvLeftDesc,
                                           @NonNull DuImageLoaderView tvRightDesc, @NonNull TextView tvRightText,
                                           @NonNull LinearLayout ui1, @NonNull LinearLayout ui2, @NonNull IconFontTextView uiIcon,
                                           @NonNull DuImageLoaderView uiRightIcon,
                                           @NonNull DuImageLoaderView uiRightIcon1,
                                           @NonNull ConstraintLayout uiTab0, @NonNull ConstraintLayout uiTab2,
                                           @NonNull LinearLayout utImage) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mallBrand = mallBrand;
    this.secureSealView = secureSealView;
    this.tvBrandDesc = tvBrandDesc;
    this.tvBrandTitle = tvBrandTitle;
    this.tvLeftDesc = tvLeftDesc;
    this.tvRightDesc = tvRightDesc;
    this.tvRightText = tvRightText;
    this.ui1 = ui1;
    this.ui2 = ui2;
    this.uiIcon = uiIcon;
    this.uiRightIcon = uiRightIcon;
    this.uiRightIcon1 = uiRightIcon1;
    this.uiTab0 = uiTab0;
    this.uiTab2 = uiTab2;
    this.utImage = utImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemWbsBuyerRightsBrandingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Calls the three-argument overload with a null parent and attachToParent false, so the
        // root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWbsBuyerRightsBrandingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so the returned view is the
        // layout root, which bind requires; parent only supplies layout params.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_wbs_buyer_rights_branding, parent, false);
        // Manual attach; a null parent with attachToParent true throws a NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemWbsBuyerRightsBrandingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches the children of rootView and their subtrees and returns null
        // when rootView is not a ViewGroup, in which case this first check already throws.
        android.view.View line1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line1);
        // Checks run top to bottom and each names its own ID, so with both line1 and ui2 absent
        // the exception names line1.
        if (line1View == null) throw new NullPointerException("Missing required view with ID: line1");
        android.view.View line2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line2);
        if (line2View == null) throw new NullPointerException("Missing required view with ID: line2");
        android.view.View line3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line3);
        if (line3View == null) throw new NullPointerException("Missing required view with ID: line3");
        android.view.View mallBrandView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mallBrand);
        if (mallBrandView == null) throw new NullPointerException("Missing required view with ID: mallBrand");
        android.view.View secureSealViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secureSealView);
        if (secureSealViewView == null) throw new NullPointerException("Missing required view with ID: secureSealView");
        android.view.View tvBrandDescView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBrandDesc);
        if (tvBrandDescView == null) throw new NullPointerException("Missing required view with ID: tvBrandDesc");
        android.view.View tvBrandTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBrandTitle);
        if (tvBrandTitleView == null) throw new NullPointerException("Missing required view with ID: tvBrandTitle");
        android.view.View tvLeftDescView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvLeftDesc);
        if (tvLeftDescView == null) throw new NullPointerException("Missing required view with ID: tvLeftDesc");
        android.view.View tvRightDescView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRightDesc);
        if (tvRightDescView == null) throw new NullPointerException("Missing required view with ID: tvRightDesc");
        android.view.View tvRightTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRightText);
        if (tvRightTextView == null) throw new NullPointerException("Missing required view with ID: tvRightText");
        android.view.View ui1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ui1);
        if (ui1View == null) throw new NullPointerException("Missing required view with ID: ui1");
        android.view.View ui2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ui2);
        if (ui2View == null) throw new NullPointerException("Missing required view with ID: ui2");
        android.view.View uiIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.uiIcon);
        if (uiIconView == null) throw new NullPointerException("Missing required view with ID: uiIcon");
        android.view.View uiRightIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.uiRightIcon);
        if (uiRightIconView == null) throw new NullPointerException("Missing required view with ID: uiRightIcon");
        android.view.View uiRightIcon1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.uiRightIcon1);
        if (uiRightIcon1View == null) throw new NullPointerException("Missing required view with ID: uiRightIcon1");
        android.view.View uiTab0View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.uiTab0);
        if (uiTab0View == null) throw new NullPointerException("Missing required view with ID: uiTab0");
        android.view.View uiTab2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.uiTab2);
        if (uiTab2View == null) throw new NullPointerException("Missing required view with ID: uiTab2");
        android.view.View utImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.utImage);
        if (utImageView == null) throw new NullPointerException("Missing required view with ID: utImage");
        // Casts happen only after all eighteen lookups succeed; a wrong view class under any ID,
        // or a root that is not a FrameLayout, raises ClassCastException at this line instead of a
        // NullPointerException.
        ItemWbsBuyerRightsBrandingBinding binding = new ItemWbsBuyerRightsBrandingBinding((android.widget.FrameLayout) rootView, (android.view.View) line1View, (android.view.View) line2View, (android.view.View) line3View, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) mallBrandView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.DistinguishCertifiedSecureRecognitionView) secureSealViewView, (android.widget.TextView) tvBrandDescView, (android.widget.TextView) tvBrandTitleView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) tvLeftDescView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) tvRightDescView, (android.widget.TextView) tvRightTextView, (android.widget.LinearLayout) ui1View, (android.widget.LinearLayout) ui2View, (com.torveria.duapp.common.widget.font.IconFontTextView) uiIconView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) uiRightIconView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) uiRightIcon1View, (androidx.constraintlayout.widget.ConstraintLayout) uiTab0View, (androidx.constraintlayout.widget.ConstraintLayout) uiTab2View, (android.widget.LinearLayout) utImageView);
        // From here each lookup assigns straight into a binding field; the return type of
        // findChildViewById is inferred from that field, so a class mismatch throws at the
        // assignment itself.
        binding.brandImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.brandImage);
        if (binding.brandImage == null) throw new NullPointerException("Missing required view with ID: brandImage");
        binding.avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.avatarImage);
        if (binding.avatarImage == null) throw new NullPointerException("Missing required view with ID: avatarImage");
        binding.badgeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.badgeImage);
        if (binding.badgeImage == null) throw new NullPointerException("Missing required view with ID: badgeImage");
        binding.iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (binding.iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        binding.leftContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftContainer);
        if (binding.leftContainer == null) throw new NullPointerException("Missing required view with ID: leftContainer");
        binding.topContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topContainer);
        if (binding.topContainer == null) throw new NullPointerException("Missing required view with ID: topContainer");
        binding.rightContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightContainer);
        if (binding.rightContainer == null) throw new NullPointerException("Missing required view with ID: rightContainer");
        binding.bottomContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomContainer);
        if (binding.bottomContainer == null) throw new NullPointerException("Missing required view with ID: bottomContainer");
        binding.leftImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftImage);
        if (binding.leftImage == null) throw new NullPointerException("Missing required view with ID: leftImage");
        binding.rightImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightImage);
        if (binding.rightImage == null) throw new NullPointerException("Missing required view with ID: rightImage");
        binding.brandDescText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.brandDescText);
        if (binding.brandDescText == null) throw new NullPointerException("Missing required view with ID: brandDescText");
        binding.rightsText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightsText);
        if (binding.rightsText == null) throw new NullPointerException("Missing required view with ID: rightsText");
        binding.brandNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.brandNameText);
        if (binding.brandNameText == null) throw new NullPointerException("Missing required view with ID: brandNameText");
        binding.footerContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.footerContainer);
        if (binding.footerContainer == null) throw new NullPointerException("Missing required view with ID: footerContainer");
        binding.middleDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.middleDivider);
        if (binding.middleDivider == null) throw new NullPointerException("Missing required view with ID: middleDivider");
        binding.itemDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemDivider);
        if (binding.itemDivider == null) throw new NullPointerException("Missing required view with ID: itemDivider");
        binding.secureRecognitionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secureRecognitionView);
        if (binding.secureRecognitionView == null) throw new NullPointerException("Missing required view with ID: secureRecognitionView");
        binding.topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topDivider);
        if (binding.topDivider == null) throw new NullPointerException("Missing required view with ID: topDivider");
        // Reached only when all thirty-six child lookups have succeeded, so every field of the
        // returned binding is non-null.
        return binding;
    }
}
