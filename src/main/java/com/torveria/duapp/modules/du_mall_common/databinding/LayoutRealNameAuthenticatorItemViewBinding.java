package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * Selectable item row with a check box, an icon font view, a title and a subtitle under a
 * ConstraintLayout root.
 */
public final class LayoutRealNameAuthenticatorItemViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final IconFontTextView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * titleView comes before subtitleView and both are TextViews, so swapping them compiles and
     * shows the texts reversed.
     */
    public LayoutRealNameAuthenticatorItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconView, @NonNull MallCheckBoxView checkBox,
            @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutRealNameAuthenticatorItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRealNameAuthenticatorItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_real_name_authenticator_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRealNameAuthenticatorItemViewBinding bind(@NonNull View rootView) {
        View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconView));
        }
        View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBoxView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.checkBox));
        }
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        View subtitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleView);
        if (subtitleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.subtitleView));
        }
        return new LayoutRealNameAuthenticatorItemViewBinding((ConstraintLayout) rootView, (IconFontTextView) iconViewView, (MallCheckBoxView) checkBoxView, (TextView) titleViewView, (TextView) subtitleViewView);
    }
}
