package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_delivery_address.xml; DeliveryDetailAddressView builds it from the views it looks up. */
public final class LayoutDeliveryAddressBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View chainView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupReceive;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupSender;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvReceiveMobile;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvReceiveName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSenderAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSenderMobile;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSenderName;

    public LayoutDeliveryAddressBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View chainView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupReceive, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupSender, @androidx.annotation.NonNull android.widget.TextView tvReceiveMobile, @androidx.annotation.NonNull android.widget.TextView tvReceiveName, @androidx.annotation.NonNull android.widget.TextView tvSenderAddress, @androidx.annotation.NonNull android.widget.TextView tvSenderMobile, @androidx.annotation.NonNull android.widget.TextView tvSenderName) {
        this.rootView = rootView;
        this.chainView = chainView;
        this.groupReceive = groupReceive;
        this.groupSender = groupSender;
        this.tvReceiveMobile = tvReceiveMobile;
        this.tvReceiveName = tvReceiveName;
        this.tvSenderAddress = tvSenderAddress;
        this.tvSenderMobile = tvSenderMobile;
        this.tvSenderName = tvSenderName;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
