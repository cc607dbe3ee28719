package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_deposit_adjust_owner_name.xml; DepositAdjustOwnerNameView builds it from the views it looks up. */
public final class LayoutDepositAdjustOwnerNameBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvNewOwner;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvNewOwnerName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOriOwner;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOriOwnerName;

    public LayoutDepositAdjustOwnerNameBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView tvNewOwner, @androidx.annotation.NonNull android.widget.TextView tvNewOwnerName, @androidx.annotation.NonNull android.widget.TextView tvOriOwner, @androidx.annotation.NonNull android.widget.TextView tvOriOwnerName) {
        this.rootView = rootView;
        this.tvNewOwner = tvNewOwner;
        this.tvNewOwnerName = tvNewOwnerName;
        this.tvOriOwner = tvOriOwner;
        this.tvOriOwnerName = tvOriOwnerName;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
