/*
 * Binds the layout_alp_switch layout, a ConstraintLayout with a switch view and a label. bind
 * requires both views, throws on the first missing one, and then points switchButton at the same
 * switch, so callers can use either name. inflate builds the tree and hands its root to bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;

public final class LayoutAlpSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final TextView switchText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.ShSwitchView switchButton;

    /**
     * switchButton is not set here, so it is null on a binding built directly rather than through
     * bind.
     */
    public LayoutAlpSwitchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShSwitchView switchView,
            @NonNull TextView switchText) {
        this.rootLayout = rootLayout;
        this.switchView = switchView;
        this.switchText = switchText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAlpSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlpSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root. Any attach is a separate addView
        // on a parent that must then be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_alp_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlpSwitchBinding bind(@NonNull View rootView) {
        // switchView is checked before switchText, so when both are missing the exception names
        // switchView.
        ShSwitchView switchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchView);
        if (switchView == null) throw new NullPointerException("Missing required view with ID: switchView");
        TextView switchText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchText);
        if (switchText == null) throw new NullPointerException("Missing required view with ID: switchText");
        LayoutAlpSwitchBinding binding = new LayoutAlpSwitchBinding((ConstraintLayout) rootView, switchView, switchText);
        // No second lookup: switchButton and switchView are the same object, so a change made
        // through one shows through the other.
        binding.switchButton = switchView;
        return binding;
    }
}
