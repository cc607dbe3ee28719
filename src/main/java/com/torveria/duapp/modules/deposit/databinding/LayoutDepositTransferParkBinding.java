package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_deposit_transfer_park.xml; DepositTransferParkView builds it from the views it looks up. */
public final class LayoutDepositTransferParkBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvParkFrom;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvParkTo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTransferFrom;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTransferTo;

    public LayoutDepositTransferParkBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView tvParkFrom, @androidx.annotation.NonNull android.widget.TextView tvParkTo, @androidx.annotation.NonNull android.widget.TextView tvTransferFrom, @androidx.annotation.NonNull android.widget.TextView tvTransferTo) {
        this.rootView = rootView;
        this.tvParkFrom = tvParkFrom;
        this.tvParkTo = tvParkTo;
        this.tvTransferFrom = tvTransferFrom;
        this.tvTransferTo = tvTransferTo;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
