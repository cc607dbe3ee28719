/*
 * View binding for a dialog title layout with a LinearLayout root, a title TextView and an icon
 * ImageView. inflate builds the layout unattached, optionally adds it to the parent, and calls
 * bind. bind looks up the title first and the icon second. When either is absent, it throws
 * NullPointerException whose message includes the resource name of the missing id.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the icon first, then the root, then the title, which is not the order the fields are
     * declared in.
     */
    public LayoutQsnViewDialogTitleBinding(@NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.iconImage = imageView;
    }

    @NonNull
    public static LayoutQsnViewDialogTitleBinding bind(@NonNull View view) {
        // id tracks the lookup in progress so the exception names the view that was not found. It
        // stays on the title id if the title is missing and moves to the icon id once the title is
        // found.
        int id = R.id.dialogTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dialogTitle);
        if (textView != null) {
            id = R.id.imgQsnIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgQsnIcon);
            if (imageView != null) {
                return new LayoutQsnViewDialogTitleBinding(imageView, (LinearLayout) view, textView);
            }
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutQsnViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params from that
        // parent; the root, not the parent, is what bind receives.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_qsn_view_dialog_title, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQsnViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
