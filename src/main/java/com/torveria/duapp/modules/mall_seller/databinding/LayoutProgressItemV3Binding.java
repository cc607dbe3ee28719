/*
 * Binds layout_progress_item_v3, a FrameLayout root holding one TextView, to typed fields. inflate
 * creates the layout and calls bind. bind looks up the text view by R.id.content and, if it is
 * absent, reports the full resource name of that ID.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutProgressItemV3Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView contentText;

    public LayoutProgressItemV3Binding(@NonNull FrameLayout rootView,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressItemV3Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for every missing view. A failed lookup records its ID
        // and breaks out to the shared error path, and success returns from inside the block.
        missingId: {
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (contentText == null) {
                id = R.id.content;
                break missingId;
            }

            return new LayoutProgressItemV3Binding((FrameLayout) rootView, contentText);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message is
        // readable; it throws Resources.NotFoundException if the ID is unknown to those resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutProgressItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the method always returns the layout root; parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_progress_item_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressItemV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
