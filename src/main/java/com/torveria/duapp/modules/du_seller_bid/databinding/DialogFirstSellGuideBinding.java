/*
 * Gives typed access to the dialog_first_sell_guide layout, rooted at a NestedScrollView. It holds
 * a required image view and text view, plus two optional ones found after construction. Both
 * inflate overloads end in bind, and getRoot returns the scroll view.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogFirstSellGuideBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Required DuImageLoaderView; ivGuide has the same class under another id and may be null.
     */
    @NonNull
    public final DuImageLoaderView guideImageView;

    /**
     * Required and typed AppCompatTextView, while the optional tvGuide is typed only as TextView.
     */
    @NonNull
    public final AppCompatTextView guideText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivGuide;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvGuide;

    /**
     * ivGuide and tvGuide are not parameters and stay null here.
     */
    public DialogFirstSellGuideBinding(@NonNull NestedScrollView rootView,
                                        @NonNull DuImageLoaderView guideImageView, @NonNull AppCompatTextView guideText) {
        this.rootView = rootView;
        this.guideImageView = guideImageView;
        this.guideText = guideText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstSellGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent for layout params and attaches by hand when asked. It throws
     * NullPointerException at addView if asked to attach to a null parent.
     */
    @NonNull
    public static DialogFirstSellGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_first_sell_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * guideImageView is checked before guideText, so when both are absent the message names
     * guideImageView.
     */
    @NonNull
    public static DialogFirstSellGuideBinding bind(@NonNull View rootView) {
        DuImageLoaderView guideImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideImageView);
        if (guideImageView == null) throw new NullPointerException("Missing required view with ID: guideImageView");
        AppCompatTextView guideText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideText);
        if (guideText == null) throw new NullPointerException("Missing required view with ID: guideText");
        DialogFirstSellGuideBinding binding = new DialogFirstSellGuideBinding((NestedScrollView) rootView, guideImageView, guideText);
        // Neither optional lookup is null-checked; each field is null when the layout lacks its
        // id.
        binding.ivGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivGuide);
        binding.tvGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvGuide);
        return binding;
    }
}
