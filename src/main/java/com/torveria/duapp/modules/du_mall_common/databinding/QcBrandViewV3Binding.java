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

/**
 * Binding for the brand view layout, rooted at a ConstraintLayout that also holds vContent, the
 * author views and the follow button.
 */
public final class QcBrandViewV3Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final DuImageLoaderView ivAuthorAvatar;

   @NonNull
   public final DuImageLoaderView ivBrandLogo;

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

   /**
    * Arguments are positional. vLineBottom comes before vLineTop, and ivAuthorAvatar before
    * ivBrandLogo. Each pair shares a type, so a swap compiles silently. vContent shares its type
    * with rootView.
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
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
