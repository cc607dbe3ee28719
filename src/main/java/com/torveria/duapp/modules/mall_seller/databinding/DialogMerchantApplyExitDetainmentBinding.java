package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * group is a ConstraintLayout Group. Visibility set on it applies to the views it references, so
 * toggling a member view directly can be overridden by the group.
 */
public final class DialogMerchantApplyExitDetainmentBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final FontText fontText;

   @NonNull
   public final ConstraintLayout constraintContainer;

   @NonNull
   public final FrameLayout leftFrame;

   @NonNull
   public final FrameLayout rightFrame;

   @NonNull
   public final Group group;

   @NonNull
   public final DuImageLoaderView firstImageLoader;

   @NonNull
   public final DuImageLoaderView secondImageLoader;

   @NonNull
   public final DuIconsTextView iconsTextView;

   /**
    * rootFrame, leftFrame and rightFrame are all FrameLayout, and the two image loaders share a
    * type. Swapping within either set compiles but binds the wrong view.
    */
   public DialogMerchantApplyExitDetainmentBinding(@NonNull FrameLayout rootFrame,
                                                    @NonNull FontText fontText,
                                                    @NonNull ConstraintLayout constraintContainer,
                                                    @NonNull FrameLayout leftFrame,
                                                    @NonNull FrameLayout rightFrame,
                                                    @NonNull Group group,
                                                    @NonNull DuImageLoaderView firstImageLoader,
                                                    @NonNull DuImageLoaderView secondImageLoader,
                                                    @NonNull DuIconsTextView iconsTextView) {
       this.rootFrame = rootFrame;
       this.fontText = fontText;
       this.constraintContainer = constraintContainer;
       this.leftFrame = leftFrame;
       this.rightFrame = rightFrame;
       this.group = group;
       this.firstImageLoader = firstImageLoader;
       this.secondImageLoader = secondImageLoader;
       this.iconsTextView = iconsTextView;
   }

    /**
     * Returns rootFrame, not constraintContainer.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

}
