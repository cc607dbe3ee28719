/*
 * Binds a store-data layout whose root is a ConstraintLayout and exposes a divider line and four
 * text views as final fields. bind looks up each required child by ID in a fixed order and builds
 * the binding only when every lookup succeeds. getRoot then returns the root that was passed in. A
 * barrier and a linear layout must also be present, but they are not kept.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutStoreDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvInfoDeadline;
    @NonNull
    public final TextView tvInfoEnd;
    @NonNull
    public final TextView tvInfoMid;
    @NonNull
    public final TextView tvInfoStart;

    public LayoutStoreDataBinding(@NonNull ConstraintLayout rootLayout, @NonNull View line, @NonNull TextView tvInfoDeadline, @NonNull TextView tvInfoEnd,
                                   @NonNull TextView tvInfoMid, @NonNull TextView tvInfoStart) {
        this.rootLayout = rootLayout;
        this.line = line;
        this.tvInfoDeadline = tvInfoDeadline;
        this.tvInfoEnd = tvInfoEnd;
        this.tvInfoMid = tvInfoMid;
        this.tvInfoStart = tvInfoStart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutStoreDataBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so after any break it holds the ID of the child
        // that was not found.
        int id;
        // Breaking out of this block skips the return and falls through to the exception below.
        // The first missing child in check order is the one reported: if both tv_info_mid and
        // tv_info_start are absent, only tv_info_mid appears in the message.
        missingId:
        {
            // The barrier and layout_info_end are checked only for presence. Their cast results
            // are discarded, so a layout without them cannot be bound even though the binding
            // never uses them.
            id = R.id.barrier;
            if (((Barrier) ViewBindings.findChildViewById(view, id)) == null) {
                break missingId;
            }

            id = R.id.layout_info_end;
            if (((LinearLayout) ViewBindings.findChildViewById(view, id)) == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_info_deadline;
            TextView tvInfoDeadline = ViewBindings.findChildViewById(view, id);
            if (tvInfoDeadline == null) {
                break missingId;
            }

            id = R.id.tv_info_end;
            TextView tvInfoEnd = ViewBindings.findChildViewById(view, id);
            if (tvInfoEnd == null) {
                break missingId;
            }

            id = R.id.tv_info_mid;
            TextView tvInfoMid = ViewBindings.findChildViewById(view, id);
            if (tvInfoMid == null) {
                break missingId;
            }

            id = R.id.tv_info_start;
            TextView tvInfoStart = ViewBindings.findChildViewById(view, id);
            if (tvInfoStart == null) {
                break missingId;
            }

            // The root view itself is cast, so bind throws ClassCastException when the root is not
            // a ConstraintLayout, even if every child was found.
            return new LayoutStoreDataBinding((ConstraintLayout) view, line, tvInfoDeadline, tvInfoEnd, tvInfoMid, tvInfoStart);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_info_mid gives a
        // message ending in ":id/tv_info_mid".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
