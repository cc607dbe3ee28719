/*
 * Binds the layout_batch_bid_bottom_margin layout, a ConstraintLayout with a Button and three text
 * views, to typed fields. inflate builds the tree and passes its root to bind. bind requires the
 * four views in order, throws on the first missing one, then fills btSubmit, tvDeposit and
 * tvMarginTip, which stay null if their ids are absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutBatchBidBottomMarginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final FontText middleText;

    @NonNull
    public final TextView rightText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView btSubmit;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.FontText tvDeposit;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvMarginTip;

    /**
     * Stores the four required views and the root. The three optional fields are left for bind and
     * are null on a binding built here directly.
     */
    public LayoutBatchBidBottomMarginBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button confirmButton,
            @NonNull TextView leftText,
            @NonNull FontText middleText,
            @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.leftText = leftText;
        this.middleText = middleText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBatchBidBottomMarginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidBottomMarginBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root, not the parent, comes back for bind. A requested
        // attach calls addView, so that case needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_bottom_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidBottomMarginBinding bind(@NonNull View rootView) {
        // confirmButton is checked first and rightText last, so the exception always names the
        // earliest missing view in that order.
        Button confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        TextView leftText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftText);
        if (leftText == null) throw new NullPointerException("Missing required view with ID: leftText");
        FontText middleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.middleText);
        if (middleText == null) throw new NullPointerException("Missing required view with ID: middleText");
        TextView rightText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightText);
        if (rightText == null) throw new NullPointerException("Missing required view with ID: rightText");
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        LayoutBatchBidBottomMarginBinding binding = new LayoutBatchBidBottomMarginBinding((ConstraintLayout) rootView, confirmButton, leftText, middleText, rightText);
        // Each optional field has its own id and no null check. Nothing here ties btSubmit to
        // confirmButton or tvDeposit to middleText, so each field is null when its id is absent.
        binding.btSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btSubmit);
        binding.tvDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDeposit);
        binding.tvMarginTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMarginTip);
        return binding;
    }
}
