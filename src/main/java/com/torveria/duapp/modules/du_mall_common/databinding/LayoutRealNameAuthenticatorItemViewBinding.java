/*
 * Binds an item row rooted at a ConstraintLayout with a delete icon, a selection check box and two
 * text views. inflate builds the tree and gives it to bind, which finds the four children by id in
 * constructor order and passes them to the constructor to store. getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class LayoutRealNameAuthenticatorItemViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MallCheckBoxView cbAuthenticatorSelected;

    @NonNull
    public final IconFontTextView cbAuthenticatorDelete;

    @NonNull
    public final TextView tvAuthenticatorId;

    @NonNull
    public final TextView tvAuthenticatorName;

    /**
     * tvAuthenticatorName comes before tvAuthenticatorId and both are TextViews, so swapping them compiles and
     * shows the texts reversed.
     */
    public LayoutRealNameAuthenticatorItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView cbAuthenticatorDelete, @NonNull MallCheckBoxView cbAuthenticatorSelected,
            @NonNull TextView tvAuthenticatorName, @NonNull TextView tvAuthenticatorId) {
        // Each assignment maps a parameter to the field of the same name, so only the order in
        // which callers pass arguments decides which view lands where.
        this.rootLayout = rootView;
        this.cbAuthenticatorSelected = cbAuthenticatorSelected;
        this.cbAuthenticatorDelete = cbAuthenticatorDelete;
        this.tvAuthenticatorId = tvAuthenticatorId;
        this.tvAuthenticatorName = tvAuthenticatorName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutRealNameAuthenticatorItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRealNameAuthenticatorItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_real_name_authenticator_item_view, parent, false);
        // With a true flag the parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRealNameAuthenticatorItemViewBinding bind(@NonNull View rootView) {
        // Local names here do not match the ids: iconViewView holds cbAuthenticatorDelete,
        // checkBoxView holds cbAuthenticatorSelected, titleViewView holds tvAuthenticatorName and
        // subtitleViewView holds tvAuthenticatorId.
        View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cbAuthenticatorDelete);
        if (iconViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cbAuthenticatorDelete));
        }
        View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cbAuthenticatorSelected);
        if (checkBoxView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cbAuthenticatorSelected));
        }
        // The name text is looked up before the id text, matching the constructor. If
        // tvAuthenticatorName is absent, the exception names it and tvAuthenticatorId is never
        // checked.
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvAuthenticatorName);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvAuthenticatorName));
        }
        View subtitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvAuthenticatorId);
        if (subtitleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvAuthenticatorId));
        }
        // Casts run here once all four views are found, so a view of the wrong type throws
        // ClassCastException rather than the missing-view message. The two TextView arguments must
        // keep this order.
        return new LayoutRealNameAuthenticatorItemViewBinding((ConstraintLayout) rootView, (IconFontTextView) iconViewView, (MallCheckBoxView) checkBoxView, (TextView) titleViewView, (TextView) subtitleViewView);
    }
}
