package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * View binding of layout_appoint_payment_seller_view (AppointPaymentSellerView builds it with the
 * public constructor, in this field order, after finding each view itself).
 */
public final class LayoutAppointPaymentSellerViewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ConstraintLayout clFreight;
    @NonNull public final ConstraintLayout clPickUpTime;
    @NonNull public final ConstraintLayout deliverTimeLayout;
    @NonNull public final View dividerDeliverTime;
    @NonNull public final View dividerFreight;
    @NonNull public final IconFontTextView iconRight;
    @NonNull public final DuImageLoaderView imgNotice;
    @NonNull public final RecyclerView recyclerExpress;
    @NonNull public final TextView tvCompanyTitle;
    @NonNull public final TextView tvPickUpTime;
    @NonNull public final TextView tvPickUpTimeLabel;
    @NonNull public final TextView tvRedHint;
    @NonNull public final TextView tvTime;

    public LayoutAppointPaymentSellerViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFreight,
            @NonNull ConstraintLayout clPickUpTime, @NonNull ConstraintLayout deliverTimeLayout,
            @NonNull View dividerDeliverTime, @NonNull View dividerFreight, @NonNull IconFontTextView iconRight,
            @NonNull DuImageLoaderView imgNotice, @NonNull RecyclerView recyclerExpress, @NonNull TextView tvCompanyTitle,
            @NonNull TextView tvPickUpTime, @NonNull TextView tvPickUpTimeLabel, @NonNull TextView tvRedHint,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clFreight = clFreight;
        this.clPickUpTime = clPickUpTime;
        this.deliverTimeLayout = deliverTimeLayout;
        this.dividerDeliverTime = dividerDeliverTime;
        this.dividerFreight = dividerFreight;
        this.iconRight = iconRight;
        this.imgNotice = imgNotice;
        this.recyclerExpress = recyclerExpress;
        this.tvCompanyTitle = tvCompanyTitle;
        this.tvPickUpTime = tvPickUpTime;
        this.tvPickUpTimeLabel = tvPickUpTimeLabel;
        this.tvRedHint = tvRedHint;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppointPaymentSellerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_appoint_payment_seller_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppointPaymentSellerViewBinding bind(@NonNull View rootView) {
        int id = R.id.clFreight;
        ConstraintLayout clFreight = ViewBindings.findChildViewById(rootView, id);
        ConstraintLayout clPickUpTime = ViewBindings.findChildViewById(rootView, R.id.clPickUpTime);
        ConstraintLayout deliverTimeLayout = ViewBindings.findChildViewById(rootView, R.id.deliverTimeLayout);
        View dividerDeliverTime = ViewBindings.findChildViewById(rootView, R.id.dividerDeliverTime);
        View dividerFreight = ViewBindings.findChildViewById(rootView, R.id.dividerFreight);
        IconFontTextView iconRight = ViewBindings.findChildViewById(rootView, R.id.iconRight);
        DuImageLoaderView imgNotice = ViewBindings.findChildViewById(rootView, R.id.imgNotice);
        RecyclerView recyclerExpress = ViewBindings.findChildViewById(rootView, R.id.recyclerExpress);
        TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, R.id.tvCompanyTitle);
        TextView tvPickUpTime = ViewBindings.findChildViewById(rootView, R.id.tvPickUpTime);
        TextView tvPickUpTimeLabel = ViewBindings.findChildViewById(rootView, R.id.tvPickUpTimeLabel);
        TextView tvRedHint = ViewBindings.findChildViewById(rootView, R.id.tvRedHint);
        TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
        if (clFreight == null || clPickUpTime == null || deliverTimeLayout == null || dividerDeliverTime == null
                || dividerFreight == null || iconRight == null || imgNotice == null || recyclerExpress == null
                || tvCompanyTitle == null || tvPickUpTime == null || tvPickUpTimeLabel == null || tvRedHint == null
                || tvTime == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.layout_appoint_payment_seller_view));
        }
        return new LayoutAppointPaymentSellerViewBinding((LinearLayout) rootView, clFreight, clPickUpTime, deliverTimeLayout,
                dividerDeliverTime, dividerFreight, iconRight, imgNotice, recyclerExpress, tvCompanyTitle, tvPickUpTime,
                tvPickUpTimeLabel, tvRedHint, tvTime);
    }
}
