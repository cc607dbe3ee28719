/*
 * Binds a brand card whose constraint root holds two divider lines, a content layout, two image
 * loaders, a talent view, two text views and a follow button. inflate creates the layout, may add
 * it to a parent, and passes the root to bind. bind requires all nine ids in order and throws on
 * the first one it cannot find. Six of the views are also published under second names that point
 * at the same objects, while the two lines and the follow button have one name each.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view.QcTalentView;

public final class QcBrandViewV3Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final DuImageLoaderView ivAuthorAvatar;

   @NonNull
   public final DuImageLoaderView ivBrandLogo;

   /**
    * The follow button has no alias, so stvFollow is its only name.
    */
   @NonNull
   public final ShapeTextView stvFollow;

   @NonNull
   public final QcTalentView tvAuthorLevel;

   @NonNull
   public final FontText tvAuthorName;

   @NonNull
   public final AppCompatTextView tvBrandInfo;

   @NonNull
   public final ConstraintLayout vContent;

   @NonNull
   public final View vLineBottom;

   @NonNull
   public final View vLineTop;

   /** The same views under the ids their users read. */
   @NonNull
   public final ConstraintLayout brandContainer;
   @NonNull
   public final DuImageLoaderView imgBrand;
   @NonNull
   public final DuImageLoaderView imgProduct;
   @NonNull
   public final QcTalentView talentView;
   @NonNull
   public final FontText title1;
   @NonNull
   public final AppCompatTextView title2;

   /**
    * Parameters follow bind's lookup order: the lines and content first, then images, then texts,
    * then the follow button. vLineBottom and vLineTop are plain View, and the two image loaders
    * share a type, so swapping within either pair compiles.
    */
   public QcBrandViewV3Binding(@NonNull ConstraintLayout rootView,
       @NonNull View vLineBottom, @NonNull ConstraintLayout vContent, @NonNull View vLineTop,
       @NonNull DuImageLoaderView ivAuthorAvatar, @NonNull DuImageLoaderView ivBrandLogo,
       @NonNull QcTalentView tvAuthorLevel, @NonNull FontText tvAuthorName,
       @NonNull AppCompatTextView tvBrandInfo, @NonNull ShapeTextView stvFollow) {
      this.rootView = rootView;
      this.ivAuthorAvatar = ivAuthorAvatar;
      this.ivBrandLogo = ivBrandLogo;
      this.stvFollow = stvFollow;
      this.tvAuthorLevel = tvAuthorLevel;
      this.tvAuthorName = tvAuthorName;
      this.tvBrandInfo = tvBrandInfo;
      this.vContent = vContent;
      this.vLineBottom = vLineBottom;
      this.vLineTop = vLineTop;
      // Aliases read the fields through this, so they must stay after the assignments above.
      this.brandContainer = this.vContent;
      // imgBrand is the brand logo and imgProduct is the author avatar, so the alias names do not
      // match the ids they hold.
      this.imgBrand = this.ivBrandLogo;
      this.imgProduct = this.ivAuthorAvatar;
      this.talentView = this.tvAuthorLevel;
      // title1 holds the FontText author name and title2 the AppCompatTextView brand info; each
      // keeps its subclass type.
      this.title1 = this.tvAuthorName;
      this.title2 = this.tvBrandInfo;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static QcBrandViewV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QcBrandViewV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent only shapes the root's layout params; attachment comes from the
        // addView below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.qc_brand_view_v3, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QcBrandViewV3Binding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView; with several ids absent, the message names
        // the earliest in this order, starting with vLineBottom.
        View vLineBottomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.vLineBottom);
        if (vLineBottomView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.vLineBottom));
        }
        View vContentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.vContent);
        if (vContentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.vContent));
        }
        View vLineTopView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.vLineTop);
        if (vLineTopView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.vLineTop));
        }
        // Both images are DuImageLoaderView; the avatar is looked up before the brand logo and
        // passed in that order.
        View ivAuthorAvatarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivAuthorAvatar);
        if (ivAuthorAvatarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivAuthorAvatar));
        }
        View ivBrandLogoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivBrandLogo);
        if (ivBrandLogoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivBrandLogo));
        }
        // tvAuthorLevel must be a QcTalentView, even though its id reads like a text view.
        View tvAuthorLevelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvAuthorLevel);
        if (tvAuthorLevelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvAuthorLevel));
        }
        View tvAuthorNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvAuthorName);
        if (tvAuthorNameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvAuthorName));
        }
        View tvBrandInfoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBrandInfo);
        if (tvBrandInfoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvBrandInfo));
        }
        View stvFollowView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.stvFollow);
        if (stvFollowView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.stvFollow));
        }
        // The root and vContent must be ConstraintLayouts and each child must match its cast, or a
        // ClassCastException follows.
        return new QcBrandViewV3Binding((ConstraintLayout) rootView, (View) vLineBottomView, (ConstraintLayout) vContentView, (View) vLineTopView, (DuImageLoaderView) ivAuthorAvatarView, (DuImageLoaderView) ivBrandLogoView, (QcTalentView) tvAuthorLevelView, (FontText) tvAuthorNameView, (AppCompatTextView) tvBrandInfoView, (ShapeTextView) stvFollowView);
    }
}
