package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Every field is final and non-null, so each view must be supplied at construction. There is no
 * setter to fill one in later.
 */
public final class DialogAddProductExistNewAsBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final ProductImageLoaderView productImage;

   @NonNull
   public final IconFontTextView iconFontText;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   /**
    * titleText and subtitleText share a type, so passing them in swapped order compiles but puts
    * each text in the other view.
    */
   public DialogAddProductExistNewAsBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull ProductImageLoaderView productImage,
                                             @NonNull IconFontTextView iconFontText,
                                             @NonNull TextView titleText,
                                             @NonNull TextView subtitleText) {
       this.rootLayout = rootLayout;
       this.productImage = productImage;
       this.iconFontText = iconFontText;
       this.titleText = titleText;
       this.subtitleText = subtitleText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
