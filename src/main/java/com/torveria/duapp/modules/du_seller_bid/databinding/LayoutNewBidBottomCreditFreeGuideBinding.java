/*
 * Binds a guide banner whose LinearLayout root holds a required MarqueeTextView, DuImageLoaderView
 * and TextView. Both inflate overloads funnel into bind, which checks the three ids in order and
 * throws naming the first absent one, so a returned binding has every field non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class LayoutNewBidBottomCreditFreeGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final DuImageLoaderView guideImage;

    @NonNull
    public final TextView guideText;

    public LayoutNewBidBottomCreditFreeGuideBinding(@NonNull LinearLayout rootView, @NonNull MarqueeTextView marqueeText, @NonNull DuImageLoaderView guideImage, @NonNull TextView guideText) {
        this.rootView = rootView;
        this.marqueeText = marqueeText;
        this.guideImage = guideImage;
        this.guideText = guideText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewBidBottomCreditFreeGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidBottomCreditFreeGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent feeds only the root's layout parameters. Attach is false so the root goes to
        // bind, and addView attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_bottom_credit_free_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidBottomCreditFreeGuideBinding bind(@NonNull View rootView) {
        // For example, a layout with marqueeText but no guideImage throws at the guideImage check,
        // before guideText is looked at.
        MarqueeTextView marqueeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.marqueeText);
        if (marqueeText == null) throw new NullPointerException("Missing required view with ID: marqueeText");
        DuImageLoaderView guideImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideImage);
        if (guideImage == null) throw new NullPointerException("Missing required view with ID: guideImage");
        TextView guideText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideText);
        if (guideText == null) throw new NullPointerException("Missing required view with ID: guideText");
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        LayoutNewBidBottomCreditFreeGuideBinding binding = new LayoutNewBidBottomCreditFreeGuideBinding((LinearLayout) rootView, marqueeText, guideImage, guideText);
        return binding;
    }
}
