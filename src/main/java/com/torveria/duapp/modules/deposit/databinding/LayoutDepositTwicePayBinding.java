package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_deposit_twice_pay.xml; DepositTwicePayView builds it from the views it looks up. */
public final class LayoutDepositTwicePayBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvPay;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvPayMoney;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPayTips;

    public LayoutDepositTwicePayBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvPay, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText tvPayMoney, @androidx.annotation.NonNull android.widget.TextView tvPayTips) {
        this.rootView = rootView;
        this.tvPay = tvPay;
        this.tvPayMoney = tvPayMoney;
        this.tvPayTips = tvPayTips;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
