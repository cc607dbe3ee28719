/*
 * A row is obtained through bind or the three-argument inflate, the only ways to get an instance
 * since the constructor and rootView are private; there is no inflate overload taking only an
 * inflater. Unlike the other bindings here, bind performs all six lookups before one combined null
 * check. So any absent view produces the same message, naming the layout instead of a particular
 * id.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.pay.R;

/**
 * One term row of the repayment detail dialog (item_dialog_repayment_detail_v2): the timeline dot
 * and its connectors, the term, its amount and its interest.
 */
public final class ItemDialogRepaymentDetailV2Binding implements ViewBinding {
    /**
     * Private, so outside code reaches the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DuImageLoaderView ivDot;
    @NonNull
    public final View viewTopLine;
    @NonNull
    public final View viewCenterLine;
    @NonNull
    public final TextView tvPeriods;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvInterest;

    /**
     * Private: instances come only from bind, which has checked every view first.
     */
    private ItemDialogRepaymentDetailV2Binding(@NonNull LinearLayout rootView, @NonNull DuImageLoaderView ivDot,
            @NonNull View viewTopLine, @NonNull View viewCenterLine, @NonNull TextView tvPeriods,
            @NonNull TextView tvAmount, @NonNull TextView tvInterest) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.viewTopLine = viewTopLine;
        this.viewCenterLine = viewCenterLine;
        this.tvPeriods = tvPeriods;
        this.tvAmount = tvAmount;
        this.tvInterest = tvInterest;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Adds the root to parent only when attachToParent is true, which then requires a non-null
     * parent; inflation itself never attaches.
     */
    @NonNull
    public static ItemDialogRepaymentDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_repayment_detail_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogRepaymentDetailV2Binding bind(@NonNull View rootView) {
        // The lookups search the root's descendants; all six run even when an earlier one returned
        // null.
        DuImageLoaderView ivDot = ViewBindings.findChildViewById(rootView, R.id.ivDot);
        View viewTopLine = ViewBindings.findChildViewById(rootView, R.id.viewTopLine);
        View viewCenterLine = ViewBindings.findChildViewById(rootView, R.id.viewCenterLine);
        TextView tvPeriods = ViewBindings.findChildViewById(rootView, R.id.tvPeriods);
        TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
        TextView tvInterest = ViewBindings.findChildViewById(rootView, R.id.tvInterest);
        // One combined test: with tvPeriods and tvInterest both absent, the single message names
        // the layout and neither view.
        if (ivDot == null || viewTopLine == null || viewCenterLine == null || tvPeriods == null
                || tvAmount == null || tvInterest == null) {
            throw new NullPointerException("Missing required view in item_dialog_repayment_detail_v2");
        }
        return new ItemDialogRepaymentDetailV2Binding((LinearLayout) rootView, ivDot, viewTopLine, viewCenterLine,
                tvPeriods, tvAmount, tvInterest);
    }
}
