package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WbsAiStatusCardView;

/**
 * The root is the PlaceholderLayout, not contentLinearLayout or scrollView.
 */
public final class DialogWbsPriceAiAnalysisBinding implements ViewBinding {

   @NonNull
   public final PlaceholderLayout placeholderLayout;

   @NonNull
   public final LinearLayout contentLinearLayout;

   @NonNull
   public final DuImageLoaderView imageLoader;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final WbsAiStatusCardView aiStatusCardView;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   /**
    * AppCompatTextView extends TextView, so either of firstText and secondText also fits the
    * titleText slot. A misordered call among the three compiles.
    */
   public DialogWbsPriceAiAnalysisBinding(@NonNull PlaceholderLayout placeholderLayout,
                                           @NonNull LinearLayout contentLinearLayout,
                                           @NonNull DuImageLoaderView imageLoader,
                                           @NonNull NestedScrollView scrollView,
                                           @NonNull WbsAiStatusCardView aiStatusCardView,
                                           @NonNull TextView titleText,
                                           @NonNull AppCompatTextView firstText,
                                           @NonNull AppCompatTextView secondText) {
       this.placeholderLayout = placeholderLayout;
       this.contentLinearLayout = contentLinearLayout;
       this.imageLoader = imageLoader;
       this.scrollView = scrollView;
       this.aiStatusCardView = aiStatusCardView;
       this.titleText = titleText;
       this.firstText = firstText;
       this.secondText = secondText;
   }

    /**
     * Returns placeholderLayout, the same view held in that field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return placeholderLayout;
    }

}
