/*
 * Binds the dialog_wbs_price_ai_analysis layout, whose root is a PlaceholderLayout. The root and
 * seven children are passed through the constructor into final fields. bind then looks up nine
 * more IDs into non-final public fields, which stay null on a binding built with the constructor
 * alone. Each of the sixteen lookups throws NullPointerException naming its ID when nothing is
 * found, so only a fully populated binding is returned.
 */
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

public final class DialogWbsPriceAiAnalysisBinding implements ViewBinding {

   /**
    * The root is stored under this name, and getRoot returns it; bind casts rootView to
    * PlaceholderLayout.
    */
   @NonNull
   public final PlaceholderLayout placeholderLayout;

   @NonNull
   public final LinearLayout contentLinearLayout;

   @NonNull
   public final DuImageLoaderView imageLoader;

   /**
    * scrollView and scrollContent are both NestedScrollViews but use different IDs; the two fields
    * can point to different views.
    */
   @NonNull
   public final NestedScrollView scrollView;

   /**
    * aiStatusCardView and statusCard share the WbsAiStatusCardView class but come from separate
    * IDs.
    */
   @NonNull
   public final WbsAiStatusCardView aiStatusCardView;

   @NonNull
   public final TextView titleText;

   /**
    * firstText and secondText must be AppCompatTextView instances at runtime, or the cast in bind
    * throws ClassCastException.
    */
   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;
    /**
     * Not final and assigned only in bind, after construction, like the eight fields below it.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public androidx.core.widget.NestedScrollView scrollContent;
    /**
     * A plain View field, so any view class found under textAiTip is accepted.
     */
    @androidx.annotation.NonNull
    public android.view.View textAiTip;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivFailedIcon;
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WbsAiStatusCardView statusCard;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView statusIcon;
    /**
     * loadingGif, statusIcon and ivFailedIcon are all DuImageLoaderViews, each found under its own
     * ID.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView loadingGif;
    /**
     * A platform LinearLayout, distinct from contentLinearLayout and found under its own ID.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout failedLayout;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFailedMessage;

   /**
    * Stores the eight views as given and leaves the nine later fields null.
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

    @Override
    @NonNull
    public final View getRoot() {
        return placeholderLayout;
    }

    /**
     * Detached shorthand: the parent is null and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogWbsPriceAiAnalysisBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching; the root is added to parent only when attachToParent is true,
     * and parent must then be non-null.
     */
    @androidx.annotation.NonNull
    public static DialogWbsPriceAiAnalysisBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_wbs_price_ai_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if all seven constructor IDs exist but statusCard does not, the binding is built
     * and tvContent, scrollContent, textAiTip and ivFailedIcon are set before the throw names
     * statusCard; statusIcon, loadingGif, failedLayout and tvFailedMessage are never searched.
     */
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
        // All eight casts for the constructor happen in this call, after every one of the seven
        // lookups has found a view.
        DialogWbsPriceAiAnalysisBinding binding = new DialogWbsPriceAiAnalysisBinding((com.torveria.duapp.common.widget.PlaceholderLayout) rootView, (android.widget.LinearLayout) contentLinearLayoutView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) imageLoaderView, (androidx.core.widget.NestedScrollView) scrollViewView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WbsAiStatusCardView) aiStatusCardViewView, (android.widget.TextView) titleTextView, (androidx.appcompat.widget.AppCompatTextView) firstTextView, (androidx.appcompat.widget.AppCompatTextView) secondTextView);
        // Each later assignment casts as it stores; a failure here discards the partly filled
        // binding.
        binding.tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (binding.tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        binding.scrollContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.scrollContent);
        if (binding.scrollContent == null) throw new NullPointerException("Missing required view with ID: scrollContent");
        binding.textAiTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textAiTip);
        if (binding.textAiTip == null) throw new NullPointerException("Missing required view with ID: textAiTip");
        binding.ivFailedIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivFailedIcon);
        if (binding.ivFailedIcon == null) throw new NullPointerException("Missing required view with ID: ivFailedIcon");
        binding.statusCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusCard);
        if (binding.statusCard == null) throw new NullPointerException("Missing required view with ID: statusCard");
        binding.statusIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusIcon);
        if (binding.statusIcon == null) throw new NullPointerException("Missing required view with ID: statusIcon");
        binding.loadingGif = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loadingGif);
        if (binding.loadingGif == null) throw new NullPointerException("Missing required view with ID: loadingGif");
        binding.failedLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.failedLayout);
        if (binding.failedLayout == null) throw new NullPointerException("Missing required view with ID: failedLayout");
        binding.tvFailedMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFailedMessage);
        if (binding.tvFailedMessage == null) throw new NullPointerException("Missing required view with ID: tvFailedMessage");
        // Reaching this return means all sixteen child lookups succeeded and every field is set.
        return binding;
    }
}
