/*
 * Typed view holder for an address row with a RelativeLayout root. bind looks up the name text,
 * the subtitle text and the arrow icon by ID, throws on the first one missing, and builds a
 * binding whose fields are final.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemProvinceSelectAddressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final IconFontTextView arrowIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments come in the order name, subtitle, arrow icon, which is not the field declaration
     * order; there arrowIcon is declared first.
     */
    public ItemProvinceSelectAddressBinding(@NonNull final RelativeLayout rootView,
                                            @NonNull final TextView nameText,
                                            @NonNull final TextView subtitleText,
                                            @NonNull final IconFontTextView arrowIcon) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProvinceSelectAddressBinding bind(@NonNull View rootView) {
        // Lookups search only the root's descendants, in the order nameText, subtitleText,
        // arrowIcon. A missing ID throws a NullPointerException with its resource name and stops
        // the remaining lookups.
        TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.nameText));
        }
        TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.subtitleText));
        }
        IconFontTextView arrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.arrowIcon));
        }
        // The root must be a RelativeLayout or this cast throws ClassCastException; a view found
        // under the arrowIcon ID that is not an IconFontTextView fails earlier, at its own lookup.
        return new ItemProvinceSelectAddressBinding((RelativeLayout) rootView, nameText, subtitleText, arrowIcon);
    }
}
