/*
 * Binds the more-feedback child layout, a constraint-layout root with a content layout, a text, a
 * product image and an arrow icon. inflate builds the layout and passes the root to bind, which
 * looks up the four children by id in order, throws NullPointerException naming the first missing
 * one, and casts them into the constructor. The constructor then copies three of those views into
 * alias fields, so the text, the image and the arrow are each reachable under two final names that
 * always point at one object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ViewProductFeedbackChildMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final DuImageLoaderView productImage;

    @NonNull
    public final DuIconsTextView arrowIcon;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView feedBackItemContent;
    @NonNull
    public final DuImageLoaderView feedBackItemIcon;
    @NonNull
    public final DuIconsTextView iconEnter;

    /**
     * contentLayout gets no alias; the alias assignments read the fields set just before them, so
     * they must stay after those assignments.
     */
    public ViewProductFeedbackChildMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView moreText, @NonNull DuImageLoaderView productImage, @NonNull DuIconsTextView arrowIcon) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.moreText = moreText;
        this.productImage = productImage;
        this.arrowIcon = arrowIcon;
        this.feedBackItemContent = this.moreText;
        this.feedBackItemIcon = this.productImage;
        this.iconEnter = this.arrowIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewProductFeedbackChildMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses a null parent and no attaching, which leaves the root detached for the caller to
        // add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductFeedbackChildMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the parent's layout parameters are applied to the root
        // without adding it; addView below attaches the root only when asked, and throws if parent
        // is null at that point.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_product_feedback_child_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductFeedbackChildMoreBinding bind(@NonNull View rootView) {
        // Checks run in the order contentLayout, moreText, productImage, arrowIcon; each view must
        // exist under the root, or binding stops with the resource name of the missing id in the
        // message.
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View moreTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.moreText);
        if (moreTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.moreText));
        }
        View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productImage));
        }
        View arrowIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.arrowIcon));
        }
        // Casts throw ClassCastException when a view in the layout has another type, for example a
        // plain TextView where arrowIcon must be a DuIconsTextView.
        return new ViewProductFeedbackChildMoreBinding((ConstraintLayout) rootView, (ConstraintLayout) contentLayoutView, (TextView) moreTextView, (DuImageLoaderView) productImageView, (DuIconsTextView) arrowIconView);
    }
}
