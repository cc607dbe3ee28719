/*
 * Binds the dialog_merchant_apply_success_detainment layout, which has a FrameLayout root. The
 * root, a FontText, a LinearLayoutCompat and two AppCompatTextViews reach final fields through the
 * constructor. bind then fills four non-final fields, tvExit, tvContinue, llCoupon and clTitle,
 * which stay null on a binding built with the constructor alone. The first absent ID in either
 * group ends bind with NullPointerException.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class DialogMerchantApplySuccessDetainmentBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final FontText fontText;

   /**
    * This is the androidx LinearLayoutCompat, so the view under linearContainer must be that
    * class, not a platform LinearLayout.
    */
   @NonNull
   public final LinearLayoutCompat linearContainer;

   /**
    * firstText and secondText must be AppCompatTextView instances at runtime, or the cast in bind
    * throws.
    */
   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;
    /**
     * Not final and assigned only by bind, after construction; tvContinue, llCoupon and clTitle
     * follow the same rule.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvExit;
    @androidx.annotation.NonNull
    public android.widget.TextView tvContinue;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llCoupon;
    /**
     * Typed as a TextView, so the view under the clTitle ID must be a TextView or a subclass of
     * it.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView clTitle;

   /**
    * Stores the five final views exactly as given and leaves the four later fields null.
    */
   public DialogMerchantApplySuccessDetainmentBinding(@NonNull FrameLayout rootFrame,
                                                       @NonNull FontText fontText,
                                                       @NonNull LinearLayoutCompat linearContainer,
                                                       @NonNull AppCompatTextView firstText,
                                                       @NonNull AppCompatTextView secondText) {
       this.rootFrame = rootFrame;
       this.fontText = fontText;
       this.linearContainer = linearContainer;
       this.firstText = firstText;
       this.secondText = secondText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

    /**
     * Detached variant: the parent is null and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogMerchantApplySuccessDetainmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root joins parent only when attachToParent is true; parent must then be non-null.
     */
    @androidx.annotation.NonNull
    public static DialogMerchantApplySuccessDetainmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_merchant_apply_success_detainment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four constructor IDs are checked before any of the later four. Example: if
     * linearContainer is missing, the exception names it and no later lookup runs.
     */
    @androidx.annotation.NonNull
    public static DialogMerchantApplySuccessDetainmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View fontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fontText);
        if (fontTextView == null) throw new NullPointerException("Missing required view with ID: fontText");
        android.view.View linearContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearContainer);
        if (linearContainerView == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        // All casts for the constructor happen together here, after the four lookups have passed.
        DialogMerchantApplySuccessDetainmentBinding binding = new DialogMerchantApplySuccessDetainmentBinding((android.widget.FrameLayout) rootView, (com.torveria.duapp.common.widget.font.FontText) fontTextView, (androidx.appcompat.widget.LinearLayoutCompat) linearContainerView, (androidx.appcompat.widget.AppCompatTextView) firstTextView, (androidx.appcompat.widget.AppCompatTextView) secondTextView);
        // From here each assignment casts and checks as it goes; a throw discards the binding
        // created above.
        binding.tvExit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvExit);
        if (binding.tvExit == null) throw new NullPointerException("Missing required view with ID: tvExit");
        binding.tvContinue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContinue);
        if (binding.tvContinue == null) throw new NullPointerException("Missing required view with ID: tvContinue");
        binding.llCoupon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llCoupon);
        if (binding.llCoupon == null) throw new NullPointerException("Missing required view with ID: llCoupon");
        binding.clTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clTitle);
        if (binding.clTitle == null) throw new NullPointerException("Missing required view with ID: clTitle");
        return binding;
    }
}
