/*
 * Binds the bottom dialog layout: a LinearLayout root plus a frame, an image, a divider and a
 * title text, each found by id under the root. inflate builds the layout unattached, adds it to
 * the parent when asked, then calls bind. bind stops at the first id it cannot find and throws a
 * NullPointerException naming that id's resource.
 */
package com.torveria.duapp.modules.du_finance_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutFinanceBrowerBottomDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView text;

    public LayoutFinanceBrowerBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameView, @NonNull ImageView imageView, @NonNull View dividerView, @NonNull TextView textView) {
        this.root = rootView;
        this.frame = frameView;
        this.image = imageView;
        this.divider = dividerView;
        this.text = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFinanceBrowerBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.layout_finance_brower_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutFinanceBrowerBottomDialogBinding bind(@NonNull View rootView) {
        // The order of these ids fixes the views indices used in the constructor call below, so
        // reordering one means reordering the other.
        int[] ids = {R.id.frameLayout, R.id.ivBack, R.id.divider, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is looked up among the root's child views.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message uses the resource name instead of the raw int id, so the missing
                // view can be identified.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each found view is cast to its field type here, and a view of the wrong type throws
        // ClassCastException.
        return new LayoutFinanceBrowerBottomDialogBinding((LinearLayout) rootView, (FrameLayout) views[0],
                (ImageView) views[1], views[2], (TextView) views[3]);
    }
}
