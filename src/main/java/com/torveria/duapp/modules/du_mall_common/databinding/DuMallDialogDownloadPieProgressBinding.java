/*
 * Binds the du_mall_dialog_download_pie_progress layout: a ConstraintLayout root with an image
 * view, a PieProgressView and two TextViews, all found by id. inflate builds the tree detached and
 * calls bind. bind throws NullPointerException naming the first missing id, then casts each view
 * into the constructor. The image is also reachable as ivClose, and the title as tvSerachHint.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.utils.preview.PieProgressView;

public final class DuMallDialogDownloadPieProgressBinding implements ViewBinding {

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final PieProgressView progressView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivClose;
    @NonNull
    public final TextView tvSerachHint;

    /**
     * The two TextView arguments bind by position. The first, found under titleText, also fills
     * tvSerachHint; the second, found under percentText, has no second name.
     */
    public DuMallDialogDownloadPieProgressBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull DuImageLoaderView duImageLoaderView, @NonNull PieProgressView pieProgressView,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.imageView = duImageLoaderView;
        this.progressView = pieProgressView;
        this.titleText = textView;
        this.percentText = textView2;
        // These copy fields assigned above and must follow them.
        this.ivClose = this.imageView;
        this.tvSerachHint = this.titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DuMallDialogDownloadPieProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuMallDialogDownloadPieProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. A true attachToParent adds the root afterwards and
        // needs parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.du_mall_dialog_download_pie_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuMallDialogDownloadPieProgressBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order, so the first absent id in this order is the one
        // reported.
        View duImageLoaderViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (duImageLoaderViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        View pieProgressViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressView);
        if (pieProgressViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.progressView));
        }
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View textView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.percentText);
        if (textView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.percentText));
        }
        // rootView must be a ConstraintLayout and the progress view a PieProgressView, or this
        // line throws ClassCastException.
        return new DuMallDialogDownloadPieProgressBinding((ConstraintLayout) rootView, (DuImageLoaderView) duImageLoaderViewView, (PieProgressView) pieProgressViewView, (TextView) textViewView, (TextView) textView2View);
    }
}
