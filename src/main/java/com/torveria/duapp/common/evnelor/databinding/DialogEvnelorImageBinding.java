/*
 * View binding for the image pop-up dialog layout: it inflates dialog_evnelor_image and holds
 * typed references to its FrameLayout root, the close container and two DuImageLoaderView
 * children. Callers either use inflate, which hands the inflated tree to bind, or call bind
 * directly on an existing view. bind resolves every child by ID before the constructor runs, so a
 * built instance never holds a missing view.
 */
package com.torveria.duapp.common.evnelor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogEvnelorImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout closeLayout;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final DuImageLoaderView closeImageView;

    public DialogEvnelorImageBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout closeLayout, @NonNull DuImageLoaderView imageView, @NonNull DuImageLoaderView closeImageView) {
        this.rootLayout = rootLayout;
        this.closeLayout = closeLayout;
        this.imageView = imageView;
        this.closeImageView = closeImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogEvnelorImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEvnelorImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the view is added below
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_evnelor_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEvnelorImageBinding bind(@NonNull View rootView) {
        FrameLayout closeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeLayout);
        if (closeLayout == null) {
            // A layout lacking this ID fails here with a NullPointerException naming the resource,
            // rather than later when the view is first used.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeLayout));
        }
        DuImageLoaderView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        DuImageLoaderView closeImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeImageView);
        if (closeImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeImageView));
        }
        // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or
        // this throws ClassCastException.
        return new DialogEvnelorImageBinding((FrameLayout) rootView, closeLayout, imageView, closeImageView);
    }
}
