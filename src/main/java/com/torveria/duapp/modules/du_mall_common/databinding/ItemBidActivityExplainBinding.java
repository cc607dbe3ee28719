/*
 * Binds item_bid_activity_explain: a LinearLayout root holding a DuImageLoaderView and two
 * TextViews for title and description. The inflate overloads create the root without attaching it
 * through the inflater and pass it to bind. bind finds each child by id in turn, fails on the
 * first one missing, and then casts all three into the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemBidActivityExplainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DuImageLoaderView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    public ItemBidActivityExplainBinding(@NonNull LinearLayout rootView,
                                          @NonNull DuImageLoaderView image,
                                          @NonNull TextView titleText,
                                          @NonNull TextView descText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBidActivityExplainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes; params are assigned
        // later by whatever container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBidActivityExplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_bid_activity_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, because the inflater was told not to attach and
        // so returned that root.
        return bind(root);
    }

    @NonNull
    public static ItemBidActivityExplainBinding bind(@NonNull View rootView) {
        // Lookup order is image, titleText, descText; the first absent id ends the call, so later
        // ids are not checked.
        View imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.image));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descText));
        }
        // The root is cast to LinearLayout here as well, so a layout whose root element is another
        // class fails with ClassCastException.
        return new ItemBidActivityExplainBinding((LinearLayout) rootView, (DuImageLoaderView) imageView, (TextView) titleTextView, (TextView) descTextView);
    }
}
