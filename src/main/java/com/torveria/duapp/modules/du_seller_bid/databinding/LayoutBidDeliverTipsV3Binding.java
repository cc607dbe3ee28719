/*
 * Binds a tips strip. The ConstraintLayout root has seven required children (a plain View divider,
 * a DuIconsTextView, two DuImageLoaderView images, a LinearLayout, a ShapeTextView and a TextView)
 * plus three views found without checks. Either inflate overload ends in bind, which verifies the
 * required ids in order and builds the binding. It then sets clickView, iconArrow and tipsLayout,
 * leaving any of them null when its id is absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBidDeliverTipsV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final DuIconsTextView tipIcon;

    @NonNull
    public final DuImageLoaderView avatarImage;

    @NonNull
    public final DuImageLoaderView secondImage;

    @NonNull
    public final LinearLayout tipContainer;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView tipText;

    /** Found by bind(); named as the callers use it. */
    public android.view.View clickView;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView iconArrow;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout tipsLayout;

    /**
     * The two DuImageLoaderView parameters sit next to each other, so passing them in the wrong
     * order compiles and swaps avatarImage with secondImage.
     */
    public LayoutBidDeliverTipsV3Binding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull DuIconsTextView tipIcon, @NonNull DuImageLoaderView avatarImage, @NonNull DuImageLoaderView secondImage, @NonNull LinearLayout tipContainer, @NonNull ShapeTextView actionButton, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.divider = divider;
        this.tipIcon = tipIcon;
        this.avatarImage = avatarImage;
        this.secondImage = secondImage;
        this.tipContainer = tipContainer;
        this.actionButton = actionButton;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBidDeliverTipsV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied as layout parameters, and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBidDeliverTipsV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout parameters. Attach is false so the root
        // itself comes back for bind, and addView attaches it only when requested, which requires
        // a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_bid_deliver_tips_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBidDeliverTipsV3Binding bind(@NonNull View rootView) {
        // The required lookups run in this order and throw on the first absent id, so a layout
        // missing divider reports divider even if others are also missing.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        DuIconsTextView tipIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipIcon);
        if (tipIcon == null) throw new NullPointerException("Missing required view with ID: tipIcon");
        DuImageLoaderView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.avatarImage);
        if (avatarImage == null) throw new NullPointerException("Missing required view with ID: avatarImage");
        DuImageLoaderView secondImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImage);
        if (secondImage == null) throw new NullPointerException("Missing required view with ID: secondImage");
        LinearLayout tipContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipContainer);
        if (tipContainer == null) throw new NullPointerException("Missing required view with ID: tipContainer");
        ShapeTextView actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: actionButton");
        TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipText);
        if (tipText == null) throw new NullPointerException("Missing required view with ID: tipText");
        // The root must be a ConstraintLayout for this cast to succeed.
        LayoutBidDeliverTipsV3Binding binding = new LayoutBidDeliverTipsV3Binding((ConstraintLayout) rootView, divider, tipIcon, avatarImage, secondImage, tipContainer, actionButton, tipText);
        // These three are optional: an absent id stores null and the binding is still returned, so
        // callers check them before use.
        binding.clickView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clickView);
        binding.iconArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconArrow);
        binding.tipsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsLayout);
        return binding;
    }
}
