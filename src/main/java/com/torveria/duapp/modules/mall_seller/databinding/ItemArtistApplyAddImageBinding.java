/*
 * Binds the views of the item_artist_apply_add_image layout: a FrameLayout root holding an
 * ImageView, a DuImageLoaderView, two RelativeLayouts and a TextView. inflate builds the tree and
 * hands its root to bind, or bind can wrap an existing tree. bind walks a nested chain of lookups
 * that must all succeed before it constructs the binding. A failure falls through to a single
 * throw that reports the ID last tried.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemArtistApplyAddImageBinding implements ViewBinding {
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final RelativeLayout placeholderLayout;
    /**
     * Holds the root passed to the constructor as rootView. getRoot returns this field.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public ItemArtistApplyAddImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView clearImage, @NonNull DuImageLoaderView imageView, @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout placeholderLayout, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.clearImage = clearImage;
        this.imageView = imageView;
        this.imageLayout = imageLayout;
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
    }

    /**
     * i always holds the ID being tried, so the throw below can name it. The chain runs imgAdd,
     * imgClear, imgImage, layImage, layPlaceholder, tvTitle. If the first three are found and
     * layImage is absent, i is R.id.layImage when control drops out, and the message carries that
     * ID's resource name. Found views map to fields: imgClear to clearImage, imgImage to
     * imageView, layImage to imageLayout, layPlaceholder to placeholderLayout, tvTitle to
     * titleText.
     */
    @NonNull
    public static ItemArtistApplyAddImageBinding bind(@NonNull View rootView) {
        int i = R.id.imgAdd;
        // imgAdd must be present for the chain to go on.
        DuImageLoaderView addImage = (DuImageLoaderView) ViewBindings.findChildViewById(rootView, i);
        if (addImage != null) {
            i = R.id.imgClear;
            ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (clearImage != null) {
                i = R.id.imgImage;
                DuImageLoaderView image = (DuImageLoaderView) ViewBindings.findChildViewById(rootView, i);
                if (image != null) {
                    i = R.id.layImage;
                    RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (imageLayout != null) {
                        i = R.id.layPlaceholder;
                        RelativeLayout placeholderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (placeholderLayout != null) {
                            i = R.id.tvTitle;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (titleText != null) {
                                // The root must be a FrameLayout, or this cast throws
                                // ClassCastException after every lookup has passed.
                                return new ItemArtistApplyAddImageBinding((FrameLayout) rootView, clearImage, image, imageLayout, placeholderLayout, titleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable ID rather than a number.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemArtistApplyAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but attaching is left to addView below.
        // That needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_artist_apply_add_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and no attach, so the returned root stands alone.
     */
    @NonNull
    public static ItemArtistApplyAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
