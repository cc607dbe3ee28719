/*
 * Holds the views of a theme card: a top line, a product image, two image loaders, a title text
 * and a description text, most also exposed under a second name. There is no inflate or bind, so
 * callers must build it from views already found in the layout, passed in the parameter order
 * shown.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class QcThemeViewV3Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final DuImageLoaderView ivAuthorAvatar;

   @NonNull
   public final DuImageLoaderView ivBrandLogo;

   @NonNull
   public final ProductImageLoaderView ivProduct;

   @NonNull
   public final FontText tvThemeDesc;

   @NonNull
   public final TextView tvThemeTitle;

   @NonNull
   public final View vLineTop;

   /** The same views under the ids their users read. */
   @NonNull
   public final ProductImageLoaderView imgCover;
   @NonNull
   public final DuImageLoaderView ivBracketEnd;
   @NonNull
   public final DuImageLoaderView ivBracketStart;
   @NonNull
   public final TextView tvDes;
   @NonNull
   public final FontText tvTitle;

   /**
    * ivAuthorAvatar and ivBrandLogo share a type, so swapping them compiles and exchanges the two
    * images.
    */
   public QcThemeViewV3Binding(@NonNull ConstraintLayout rootView, @NonNull View vLineTop,
       @NonNull ProductImageLoaderView ivProduct, @NonNull DuImageLoaderView ivAuthorAvatar,
       @NonNull DuImageLoaderView ivBrandLogo, @NonNull ConstraintLayout llTheme,
       @NonNull TextView tvThemeTitle, @NonNull FontText tvThemeDesc) {
      this.rootView = rootView;
      this.ivAuthorAvatar = ivAuthorAvatar;
      this.ivBrandLogo = ivBrandLogo;
      this.ivProduct = ivProduct;
      this.tvThemeDesc = tvThemeDesc;
      this.tvThemeTitle = tvThemeTitle;
      this.vLineTop = vLineTop;
      // Aliases read the fields through this, so they must follow the assignments above.
      this.imgCover = this.ivProduct;
      // ivBracketEnd is the author avatar and ivBracketStart the brand logo.
      this.ivBracketEnd = this.ivAuthorAvatar;
      this.ivBracketStart = this.ivBrandLogo;
      // tvDes holds the theme title and tvTitle the theme description, so each alias names the
      // other text.
      this.tvDes = this.tvThemeTitle;
      this.tvTitle = this.tvThemeDesc;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
