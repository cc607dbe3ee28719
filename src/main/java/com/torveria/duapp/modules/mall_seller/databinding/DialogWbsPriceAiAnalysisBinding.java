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

    @androidx.annotation.NonNull
    public static DialogWbsPriceAiAnalysisBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogWbsPriceAiAnalysisBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_wbs_price_ai_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogWbsPriceAiAnalysisBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View contentLinearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLinearLayout);
        if (contentLinearLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLinearLayout");
        android.view.View imageLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageLoader);
        if (imageLoaderView == null) throw new NullPointerException("Missing required view with ID: imageLoader");
        android.view.View scrollViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.scrollView);
        if (scrollViewView == null) throw new NullPointerException("Missing required view with ID: scrollView");
        android.view.View aiStatusCardViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.aiStatusCardView);
        if (aiStatusCardViewView == null) throw new NullPointerException("Missing required view with ID: aiStatusCardView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        return new DialogWbsPriceAiAnalysisBinding((com.torveria.duapp.common.widget.PlaceholderLayout) rootView, (android.widget.LinearLayout) contentLinearLayoutView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) imageLoaderView, (androidx.core.widget.NestedScrollView) scrollViewView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WbsAiStatusCardView) aiStatusCardViewView, (android.widget.TextView) titleTextView, (androidx.appcompat.widget.AppCompatTextView) firstTextView, (androidx.appcompat.widget.AppCompatTextView) secondTextView);
    }
}
