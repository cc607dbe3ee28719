/*
 * Binds dialog_pay_loading, a FrameLayout root with twelve children resolved by id. Six of them
 * are ShapeViews: mask, progress, background and three dots. The rest are two image loaders, a
 * content frame, two text views and a plain loading container. Both inflate overloads delegate to
 * bind, which throws NullPointerException naming the first missing id and otherwise casts the root
 * and builds the binding.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogPayLoadingBinding implements ViewBinding {

    /**
     * Typed as plain View, so only View members such as visibility are reachable without a cast.
     */
    @NonNull
    public final android.view.View loadingContent;
    /**
     * dotFirst, dotSecond and dotThird are three separate ShapeViews, each bound under its own id;
     * animating one leaves the others unchanged.
     */
    @NonNull
    public final ShapeView dotFirst;
    @NonNull
    public final ShapeView dotSecond;
    @NonNull
    public final ShapeView dotThird;
    /**
     * An image loader bound under id ivLogo, separate from imageLoader.
     */
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivLogo;
    /**
     * A TextView under id tvHint, separate from messageText; setting text on one does not update
     * the other.
     */
    @NonNull
    public final android.widget.TextView tvHint;
    /**
     * Returned by getRoot; it is the root passed to bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeView maskView;

    @NonNull
    public final ShapeView progressView;

    @NonNull
    public final ShapeView backgroundView;

    @NonNull
    public final DuImageLoaderView imageLoader;

    /**
     * A FrameLayout child under id contentFrame; it is not the root, even though both are
     * FrameLayouts.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView messageText;

    /**
     * Takes the root, the six long-named views, then the six short-named ones in the order bind
     * passes them; it stores them without checks.
     */
    public DialogPayLoadingBinding(
        @NonNull FrameLayout rootView,
        @NonNull ShapeView maskView,
        @NonNull ShapeView progressView,
        @NonNull ShapeView backgroundView,
        @NonNull DuImageLoaderView imageLoader,
        @NonNull FrameLayout contentFrame,
        @NonNull TextView messageText, @NonNull android.view.View loadingContent, @NonNull ShapeView dotFirst, @NonNull ShapeView dotSecond, @NonNull ShapeView dotThird, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivLogo, @NonNull android.widget.TextView tvHint) {
        this.loadingContent = loadingContent;
        this.dotFirst = dotFirst;
        this.dotSecond = dotSecond;
        this.dotThird = dotThird;
        this.ivLogo = ivLogo;
        this.tvHint = tvHint;
        this.rootView = rootView;
        this.maskView = maskView;
        this.progressView = progressView;
        this.backgroundView = backgroundView;
        this.imageLoader = imageLoader;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies its layout params and returns the layout
        // root that bind expects.
        View root = inflater.inflate(R.layout.dialog_pay_loading, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayLoadingBinding bind(@NonNull View rootView) {
        // Each result is cast to the declared type, so a widget that is not a ShapeView under this
        // id throws ClassCastException here.
        ShapeView maskView = ViewBindings.findChildViewById(rootView, R.id.maskView);
        if (maskView == null) throw new NullPointerException("Missing required view with ID: maskView");
        ShapeView progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
        if (progressView == null) throw new NullPointerException("Missing required view with ID: progressView");
        ShapeView backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView == null) throw new NullPointerException("Missing required view with ID: backgroundView");
        DuImageLoaderView imageLoader = ViewBindings.findChildViewById(rootView, R.id.imageLoader);
        if (imageLoader == null) throw new NullPointerException("Missing required view with ID: imageLoader");
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
        if (contentFrame == null) throw new NullPointerException("Missing required view with ID: contentFrame");
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: messageText");
        android.view.View loadingContent = ViewBindings.findChildViewById(rootView, R.id.loadingContent);
        if (loadingContent == null) throw new NullPointerException("Missing required view with ID: loadingContent");
        // The three dot ids are checked in sequence (first, second, third), so the first missing
        // dot is the one reported.
        ShapeView dotFirst = ViewBindings.findChildViewById(rootView, R.id.dotFirst);
        if (dotFirst == null) throw new NullPointerException("Missing required view with ID: dotFirst");
        ShapeView dotSecond = ViewBindings.findChildViewById(rootView, R.id.dotSecond);
        if (dotSecond == null) throw new NullPointerException("Missing required view with ID: dotSecond");
        ShapeView dotThird = ViewBindings.findChildViewById(rootView, R.id.dotThird);
        if (dotThird == null) throw new NullPointerException("Missing required view with ID: dotThird");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) throw new NullPointerException("Missing required view with ID: ivLogo");
        android.widget.TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tvHint);
        if (tvHint == null) throw new NullPointerException("Missing required view with ID: tvHint");
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new DialogPayLoadingBinding((FrameLayout) rootView, maskView, progressView, backgroundView, imageLoader, contentFrame, messageText, loadingContent, dotFirst, dotSecond, dotThird, ivLogo, tvHint);
    }
}
