/*
 * Binds a pre-sell info layout: a ConstraintLayout root with a tip icon, a content view and a
 * title, all required. Unlike the other bindings here, it has a single inflate that always leaves
 * the root detached and does the lookups inline, with no separate bind entry point.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutVirtualPreSellInfoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView icTip;

    @NonNull
    public final DuIconsTextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public LayoutVirtualPreSellInfoViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull IconFontTextView icTip, @NonNull DuIconsTextView tvContent,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.icTip = icTip;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent only for layout params and never attaches, so the caller adds the
     * returned root itself. The resource is given as a numeric literal rather than through
     * R.layout.
     */
    @NonNull
    public static LayoutVirtualPreSellInfoViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        View root = inflater.inflate(2131494298, parent, false);
        // Each step stores the id being searched in id before the lookup, so after any break it
        // names exactly the view that was not found.
        int id;
        // Leaves the block with the id of the first child view that is not found
        missingId: {
            id = R.id.icTip;
            IconFontTextView icTip = ViewBindings.findChildViewById(root, id);
            if (icTip == null) {
                break missingId;
            }
            id = R.id.tvContent;
            DuIconsTextView tvContent = ViewBindings.findChildViewById(root, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed, and the root must be a ConstraintLayout
            // for this cast.
            return new LayoutVirtualPreSellInfoViewBinding((ConstraintLayout)root, icTip,
                tvContent, tvTitle);
        }
        // Turns the numeric id into its full resource name in package:type/entry form. A missing
        // tvContent therefore shows its qualified name in the message, not a bare number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
