/*
 * Binds a dialog title layout: a LinearLayout root holding a title TextView and an icon ImageView,
 * and both children must exist. bind throws a NullPointerException rather than returning a partial
 * binding.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutQsnViewDialogTitleBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the icon before the root and title, unlike the other bindings here; bind passes its
     * arguments in this same order.
     */
    public LayoutQsnViewDialogTitleBinding(@NonNull ImageView iconView, @NonNull LinearLayout rootView,
                                           @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @NonNull
    public static LayoutQsnViewDialogTitleBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, so a failed lookup names that id in the
        // exception: a missing title reports dialogTitle, and the icon is never checked.
        int i = R.id.dialogTitle;
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.imgQsnIcon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {

                return new LayoutQsnViewDialogTitleBinding((ImageView) imageView, (LinearLayout) rootView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
