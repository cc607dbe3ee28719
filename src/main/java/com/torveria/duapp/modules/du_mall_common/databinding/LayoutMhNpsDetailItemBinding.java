/*
 * Wraps one item row. bind finds a checkbox image and a title text under a LinearLayout root and
 * passes them to the constructor, whose parameter order (checkbox, root, title) differs from the
 * root-first order used elsewhere.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutMhNpsDetailItemBinding implements ViewBinding {
    @NonNull
    public final ImageView itemCheckBox;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutMhNpsDetailItemBinding(@NonNull ImageView itemCheckBox, @NonNull LinearLayout rootLayout, @NonNull TextView itemTitle) {
        this.rootLayout = rootLayout;
        this.itemCheckBox = itemCheckBox;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public static LayoutMhNpsDetailItemBinding bind(@NonNull View rootView) {
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.checkBox;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (imageView != null) {
            // Switched before the second lookup so that an absent title makes the exception name
            // tvitemTitle. If the checkbox is absent, control skips this block and the first id
            // stays.
            missingId = R.id.tvitemTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvitemTitle);
            if (textView != null) {
                return new LayoutMhNpsDetailItemBinding(imageView, (LinearLayout) rootView, textView);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
