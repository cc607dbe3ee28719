/*
 * Binds a layout holding two DuIconsTextView icons, a DuImageLoaderView and a content TextView
 * under a root typed only as View. inflate builds the tree and passes it to bind, which looks up
 * the four children by id, throws on the first missing, and creates the binding. Because the root
 * is stored as View, any root widget type is accepted.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutExpendTextViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final DuIconsTextView expandIcon;

    @NonNull
    public final DuIconsTextView collapseIcon;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView contentText;

    /**
     * expandIcon and collapseIcon share a type, so their order in the call is all that keeps each
     * on its own field.
     */
    public LayoutExpendTextViewBinding(@NonNull View rootView,
            @NonNull DuIconsTextView expandIcon, @NonNull DuIconsTextView collapseIcon,
            @NonNull DuImageLoaderView imageView, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.imageView = imageView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpendTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExpendTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_expend_text_view, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExpendTextViewBinding bind(@NonNull View rootView) {
        // The order is expandIcon, collapseIcon, imageView, contentText; the exception names the
        // first id not found, and later ids go unchecked.
        View expandIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.expandIcon);
        if (expandIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.expandIcon));
        }
        View collapseIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.collapseIcon);
        if (collapseIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.collapseIcon));
        }
        View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        View contentTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentText);
        if (contentTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentText));
        }
        // The root needs no cast beyond View; each child cast throws ClassCastException if the
        // layout declares another type.
        return new LayoutExpendTextViewBinding((View) rootView, (DuIconsTextView) expandIconView, (DuIconsTextView) collapseIconView, (DuImageLoaderView) imageViewView, (TextView) contentTextView);
    }
}
