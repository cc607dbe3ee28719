/*
 * Binds the dialog_flow_activity_info layout, which has a FrameLayout root. Two DuImageLoaderViews
 * and a TextView are found and passed to the constructor. bind then fills three non-final fields,
 * dialogIv, dialogClose and tvDesc, in that order. Any absent ID throws NullPointerException, so a
 * binding that bind returns holds all seven views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogFlowActivityInfoBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   /**
    * firstImageLoader and secondImageLoader share a class but are separate IDs, each required.
    */
   @NonNull
   public final DuImageLoaderView firstImageLoader;

   @NonNull
   public final DuImageLoaderView secondImageLoader;

   @NonNull
   public final TextView infoText;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView dialogIv;
    /**
     * Typed as DuImageLoaderView, not as a button class, so the view under dialogClose must be
     * that image view class.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView dialogClose;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDesc;

   /**
    * Assigns only the four final fields; dialogIv, dialogClose and tvDesc remain null here.
    */
   public DialogFlowActivityInfoBinding(@NonNull FrameLayout rootFrame,
                                         @NonNull DuImageLoaderView firstImageLoader,
                                         @NonNull DuImageLoaderView secondImageLoader,
                                         @NonNull TextView infoText) {
       this.rootFrame = rootFrame;
       this.firstImageLoader = firstImageLoader;
       this.secondImageLoader = secondImageLoader;
       this.infoText = infoText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

    /**
     * Detached variant: no parent, and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogFlowActivityInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached to parent only when attachToParent is true; a null parent then throws
     * NullPointerException.
     */
    @androidx.annotation.NonNull
    public static DialogFlowActivityInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_flow_activity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The constructor's three IDs are checked before the other three. Example: if firstImageLoader
     * is missing, the exception names it and no later ID is searched.
     */
    @androidx.annotation.NonNull
    public static DialogFlowActivityInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstImageLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstImageLoader);
        if (firstImageLoaderView == null) throw new NullPointerException("Missing required view with ID: firstImageLoader");
        android.view.View secondImageLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImageLoader);
        if (secondImageLoaderView == null) throw new NullPointerException("Missing required view with ID: secondImageLoader");
        android.view.View infoTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoText);
        if (infoTextView == null) throw new NullPointerException("Missing required view with ID: infoText");
        // The casts to DuImageLoaderView and TextView run here, after all three lookups have found
        // a view.
        DialogFlowActivityInfoBinding binding = new DialogFlowActivityInfoBinding((android.widget.FrameLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) firstImageLoaderView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) secondImageLoaderView, (android.widget.TextView) infoTextView);
        // From this point each assignment casts and checks on its own, and a throw drops the
        // binding built just above.
        binding.dialogIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dialogIv);
        if (binding.dialogIv == null) throw new NullPointerException("Missing required view with ID: dialogIv");
        binding.dialogClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dialogClose);
        if (binding.dialogClose == null) throw new NullPointerException("Missing required view with ID: dialogClose");
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        if (binding.tvDesc == null) throw new NullPointerException("Missing required view with ID: tvDesc");
        return binding;
    }
}
