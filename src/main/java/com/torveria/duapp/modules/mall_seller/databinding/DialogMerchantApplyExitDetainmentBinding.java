/*
 * Binds the dialog_merchant_apply_exit_detainment layout: a FrameLayout root and eight required
 * children. inflate expands the layout and hands the root to bind. bind looks up each child in
 * field order, throws NullPointerException on the first absent ID, and then builds the binding
 * through the constructor. Every field is final, so a returned binding holds all nine views and
 * cannot be repointed.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class DialogMerchantApplyExitDetainmentBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   /**
    * A FontText from the common font widgets; the view under fontText must be that class, or the
    * typed local in bind throws ClassCastException.
    */
   @NonNull
   public final FontText fontText;

   /**
    * A ConstraintLayout found by ID below the root; it is not the root itself.
    */
   @NonNull
   public final ConstraintLayout contentView;

   /**
    * leftFrame and rightFrame are both FrameLayouts and are checked separately, in that order.
    */
   @NonNull
   public final FrameLayout leftFrame;

   @NonNull
   public final FrameLayout rightFrame;

   /**
    * A ConstraintLayout Group. It is a View subclass, so findChildViewById finds it by ID like any
    * other child.
    */
   @NonNull
   public final Group group;

   @NonNull
   public final DuImageLoaderView firstImageLoader;

   @NonNull
   public final DuImageLoaderView secondImageLoader;

   /**
    * The DuIconsTextView from du_mall_common; it is the last ID checked in bind.
    */
   @NonNull
   public final DuIconsTextView iconsTextView;

   /**
    * Stores the nine views as given, without lookups or null checks.
    */
   public DialogMerchantApplyExitDetainmentBinding(@NonNull FrameLayout rootFrame,
                                                    @NonNull FontText fontText,
                                                    @NonNull ConstraintLayout contentView,
                                                    @NonNull FrameLayout leftFrame,
                                                    @NonNull FrameLayout rightFrame,
                                                    @NonNull Group group,
                                                    @NonNull DuImageLoaderView firstImageLoader,
                                                    @NonNull DuImageLoaderView secondImageLoader,
                                                    @NonNull DuIconsTextView iconsTextView) {
       this.rootFrame = rootFrame;
       this.fontText = fontText;
       this.contentView = contentView;
       this.leftFrame = leftFrame;
       this.rightFrame = rightFrame;
       this.group = group;
       this.firstImageLoader = firstImageLoader;
       this.secondImageLoader = secondImageLoader;
       this.iconsTextView = iconsTextView;
   }

    /**
     * Returns rootFrame, not contentView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // This is the inflated top view, so attaching or removing the dialog content goes through
        // this frame.
        return rootFrame;
    }


    /**
     * Inflates with attachToRoot false and adds the root to parent only when attachToParent is
     * true; a null parent with true throws NullPointerException.
     */
    @NonNull
    public static DialogMerchantApplyExitDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_merchant_apply_exit_detainment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Detached shorthand: no parent, and nothing is attached.
     */
    @NonNull
    public static DialogMerchantApplyExitDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Example: if fontText, contentView and leftFrame are found but rightFrame is not, the
     * exception names rightFrame, and group and the three later IDs are never searched.
     */
    @NonNull
    public static DialogMerchantApplyExitDetainmentBinding bind(@NonNull View rootView) {
        FontText fontText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fontText);
        if (fontText == null) throw new NullPointerException("Missing required view with ID: fontText");
        ConstraintLayout contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentView);
        if (contentView == null) throw new NullPointerException("Missing required view with ID: contentView");
        FrameLayout leftFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftFrame);
        if (leftFrame == null) throw new NullPointerException("Missing required view with ID: leftFrame");
        FrameLayout rightFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightFrame);
        if (rightFrame == null) throw new NullPointerException("Missing required view with ID: rightFrame");
        Group group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.group);
        if (group == null) throw new NullPointerException("Missing required view with ID: group");
        DuImageLoaderView firstImageLoader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstImageLoader);
        if (firstImageLoader == null) throw new NullPointerException("Missing required view with ID: firstImageLoader");
        DuImageLoaderView secondImageLoader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImageLoader);
        if (secondImageLoader == null) throw new NullPointerException("Missing required view with ID: secondImageLoader");
        DuIconsTextView iconsTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconsTextView);
        if (iconsTextView == null) throw new NullPointerException("Missing required view with ID: iconsTextView");
        // The root cast to FrameLayout runs last, after all eight lookups have succeeded.
        return new DialogMerchantApplyExitDetainmentBinding((FrameLayout) rootView, fontText, contentView, leftFrame, rightFrame, group, firstImageLoader, secondImageLoader, iconsTextView);
    }
}
