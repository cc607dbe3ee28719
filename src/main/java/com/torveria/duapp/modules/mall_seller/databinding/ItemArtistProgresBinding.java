/*
 * Binds the views of a layout whose root is a ConstraintLayout holding an ImageView, two plain
 * Views and a TextView. bind alone builds the binding: it follows a nested chain of lookups and
 * throws, naming the ID last tried, when one fails. There is no inflate, so callers inflate the
 * layout themselves and pass its root in.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class ItemArtistProgresBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View leftLine;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View rightLine;
    @NonNull
    public final TextView titleText;

    public ItemArtistProgresBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull View leftLine, @NonNull View rightLine, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
        this.titleText = titleText;
    }

    /**
     * i tracks the ID under lookup through the chain image, leftLine, rightLine, tvTitle. If image
     * and leftLine are found but rightLine is not, i is R.id.rightLine at the throw, and
     * getResourceName puts that resource's name in the message. leftLine and rightLine are plain
     * Views and need no cast.
     */
    @NonNull
    public static ItemArtistProgresBinding bind(@NonNull View rootView) {
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.leftLine;
            View leftLine = ViewBindings.findChildViewById(rootView, i);
            if (leftLine != null) {
                i = R.id.rightLine;
                View rightLine = ViewBindings.findChildViewById(rootView, i);
                if (rightLine != null) {
                    i = R.id.tvTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (titleText != null) {
                        // The root must be a ConstraintLayout, or this throws ClassCastException.
                        return new ItemArtistProgresBinding((ConstraintLayout) rootView, imageView, leftLine, rightLine, titleText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
