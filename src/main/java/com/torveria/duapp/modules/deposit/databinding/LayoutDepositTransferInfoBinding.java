package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_deposit_transfer_info.xml; DepositTransferInfoView builds it from the views it looks up. */
public final class LayoutDepositTransferInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupCompleteTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCompleteTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCompleteTimeKey;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCopy;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateTimeKey;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTransferNo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTransferNoKey;

    public LayoutDepositTransferInfoBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupCompleteTime, @androidx.annotation.NonNull android.widget.TextView tvCompleteTime, @androidx.annotation.NonNull android.widget.TextView tvCompleteTimeKey, @androidx.annotation.NonNull android.widget.TextView tvCopy, @androidx.annotation.NonNull android.widget.TextView tvCreateTime, @androidx.annotation.NonNull android.widget.TextView tvCreateTimeKey, @androidx.annotation.NonNull android.widget.TextView tvTransferNo, @androidx.annotation.NonNull android.widget.TextView tvTransferNoKey) {
        this.rootView = rootView;
        this.groupCompleteTime = groupCompleteTime;
        this.tvCompleteTime = tvCompleteTime;
        this.tvCompleteTimeKey = tvCompleteTimeKey;
        this.tvCopy = tvCopy;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeKey = tvCreateTimeKey;
        this.tvTransferNo = tvTransferNo;
        this.tvTransferNoKey = tvTransferNoKey;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
