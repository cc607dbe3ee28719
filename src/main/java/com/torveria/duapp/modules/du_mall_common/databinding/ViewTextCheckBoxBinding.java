/*
 * Binds a check-box style row, a constraint-layout root with an icon-font view under the id
 * iftView and a text under the id tvTip. inflate builds the layout and passes the root to bind,
 * which finds both children, throws NullPointerException naming the first missing id, and casts
 * them into the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ViewTextCheckBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView iftView;

    @NonNull
    public final TextView tvTip;

    public ViewTextCheckBoxBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView iftView, @NonNull TextView tvTip) {
        this.rootLayout = rootView;
        this.iftView = iftView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewTextCheckBoxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextCheckBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the parent only supplies layout parameters; addView
        // below attaches it when asked and needs a non-null parent in that case.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_text_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextCheckBoxBinding bind(@NonNull View rootView) {
        // iftView is checked before tvTip, so it is the id named first when both are missing.
        View checkIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iftView);
        if (checkIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iftView));
        }
        View labelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTip);
        if (labelTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTip));
        }
        // The root must be a ConstraintLayout and iftView an IconFontTextView, or the casts throw
        // ClassCastException.
        return new ViewTextCheckBoxBinding((ConstraintLayout) rootView, (IconFontTextView) checkIconView, (TextView) labelTextView);
    }
}
