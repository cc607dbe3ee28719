/*
 * Binds an item layout with a ConstraintLayout root holding an icon-font view, a
 * MallTextViewCheckBox and two TextViews. The inflate overloads build the tree and call bind,
 * which finds the four children by id, throws on the first missing, and passes them to the
 * constructor. The constructor then fills four alias fields from the same objects, so each child
 * is reachable under two names.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MallTextViewCheckBox;

public final class LayoutCoAuthenticatorItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final MallTextViewCheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /** The names CoAuthenticatorItemView reads, the same views. */
    public final TextView tvAuthenticatorName;
    public final TextView tvAuthenticatorId;
    public final MallTextViewCheckBox cbAuthenticatorSelected;
    public final IconFontTextView cbAuthenticatorDelete;

    /**
     * Both TextView parameters share a type, so swapping titleText and descriptionText at a call
     * site compiles but binds each view to the other's field.
     */
    public LayoutCoAuthenticatorItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconText, @NonNull MallTextViewCheckBox checkBox,
            @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        // The mapping is name to titleText, id to descriptionText, selected to checkBox and delete
        // to iconText. These lines must come after the assignments above since they copy those
        // fields. The alias fields lack @NonNull but hold the same non-null objects.
        this.tvAuthenticatorName = this.titleText;
        this.tvAuthenticatorId = this.descriptionText;
        this.cbAuthenticatorSelected = this.checkBox;
        this.cbAuthenticatorDelete = this.iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCoAuthenticatorItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCoAuthenticatorItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_co_authenticator_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCoAuthenticatorItemViewBinding bind(@NonNull View rootView) {
        // Lookup order is iconText, checkBox, titleText, descriptionText; the exception names only
        // the first missing id.
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBoxView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.checkBox));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View descriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descriptionText));
        }
        // Argument order must match the constructor; a child of another widget type throws
        // ClassCastException at its cast.
        return new LayoutCoAuthenticatorItemViewBinding((ConstraintLayout) rootView, (IconFontTextView) iconTextView, (MallTextViewCheckBox) checkBoxView, (TextView) titleTextView, (TextView) descriptionTextView);
    }
}
