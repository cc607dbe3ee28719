/*
 * Binds an auto-follow panel. The ShapeConstraintLayout root holds two required TextViews and a
 * DuIconsTextView, plus tvDesc, tvEnter and tvTitle, which are looked up without checks. Both
 * inflate overloads end in bind, which throws naming the first absent required id and otherwise
 * returns a binding whose three unchecked fields may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutNewBidAutoFollowV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DuIconsTextView switchIcon;

    @NonNull
    public final TextView descText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDesc;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvEnter;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * titleText and descText are both TextView, so swapping them at the call compiles; bind passes
     * them in declaration order.
     */
    public LayoutNewBidAutoFollowV3Binding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView titleText, @NonNull DuIconsTextView switchIcon, @NonNull TextView descText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.switchIcon = switchIcon;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewBidAutoFollowV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidAutoFollowV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is used for the root's layout parameters. Attach is false so bind gets the
        // root, and addView attaches when asked, which requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_auto_follow_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidAutoFollowV3Binding bind(@NonNull View rootView) {
        // These are required in this order: titleText, switchIcon, descText. The first absent one
        // aborts the bind.
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        DuIconsTextView switchIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchIcon);
        if (switchIcon == null) throw new NullPointerException("Missing required view with ID: switchIcon");
        TextView descText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descText == null) throw new NullPointerException("Missing required view with ID: descText");
        // The cast requires a ShapeConstraintLayout root; another type throws ClassCastException.
        LayoutNewBidAutoFollowV3Binding binding = new LayoutNewBidAutoFollowV3Binding((ShapeConstraintLayout) rootView, titleText, switchIcon, descText);
        // tvDesc and tvTitle use ids separate from the required descText and titleText, so they
        // can be null even when those are present.
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        binding.tvEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvEnter);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
