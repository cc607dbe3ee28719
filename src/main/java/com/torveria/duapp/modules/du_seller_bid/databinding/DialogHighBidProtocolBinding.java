/*
 * Gives typed access to the dialog_high_bid_protocol layout: a ShapeLinearLayout root, a
 * FrameLayout container and two ShapeTextView buttons, all required. It also holds three optional
 * views looked up after construction. Both inflate overloads go through bind, and getRoot returns
 * the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogHighBidProtocolBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Found under containerLayout; the optional frameLayout field has the same class but its own
     * id.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ShapeTextView agreeButton;

    @NonNull
    public final ShapeTextView cancelButton;

    /** Found by bind(); named as the callers use it. */
    public android.widget.FrameLayout frameLayout;

    /** Found by bind(); named as the callers use it. */
    public androidx.appcompat.widget.AppCompatTextView tvCancel;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvSure;

    /**
     * agreeButton and cancelButton share ShapeTextView, so only argument position tells them apart
     * and a swapped call still compiles. frameLayout, tvCancel and tvSure are not set here and
     * stay null until bind assigns them.
     */
    public DialogHighBidProtocolBinding(@NonNull ShapeLinearLayout rootView,
                                         @NonNull FrameLayout containerLayout, @NonNull ShapeTextView agreeButton,
                                         @NonNull ShapeTextView cancelButton) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHighBidProtocolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params only. Attachment happens by hand afterwards and throws
     * NullPointerException if requested with a null parent.
     */
    @NonNull
    public static DialogHighBidProtocolBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_high_bid_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups run containerLayout, agreeButton, cancelButton; the first missing id is
     * reported and later ones are not checked.
     */
    @NonNull
    public static DialogHighBidProtocolBinding bind(@NonNull View rootView) {
        FrameLayout containerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.containerLayout);
        if (containerLayout == null) throw new NullPointerException("Missing required view with ID: containerLayout");
        ShapeTextView agreeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.agreeButton);
        if (agreeButton == null) throw new NullPointerException("Missing required view with ID: agreeButton");
        ShapeTextView cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelButton);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: cancelButton");
        DialogHighBidProtocolBinding binding = new DialogHighBidProtocolBinding((ShapeLinearLayout) rootView, containerLayout, agreeButton, cancelButton);
        binding.frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        // Cast to AppCompatTextView on assignment, so another view class under tvCancel throws
        // ClassCastException. No view at all just leaves the field null.
        binding.tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancel);
        // tvSure is a separate id from agreeButton even though both are ShapeTextView, so the two
        // fields may refer to different views.
        binding.tvSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSure);
        return binding;
    }
}
