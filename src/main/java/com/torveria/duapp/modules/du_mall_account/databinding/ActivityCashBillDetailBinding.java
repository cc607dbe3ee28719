package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.common.widget.PlaceholderLayout;

/**
 * The views of activity_cash_bill_detail that CashBillDetailActivity looks up itself before building this binding
 * (its arguments come in that order; the root comes first).
 */
public final class ActivityCashBillDetailBinding implements ViewBinding {

    /** The name its callers read for tvBankName. */
    @NonNull
    public final TextView tvReceivedChannel;

    /** The name its callers read for tvResultDesc. */
    @NonNull
    public final TextView tvStatus;

    /** The name its callers read for llDetailParent. */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llDetailParent;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvResultDesc;
    @NonNull
    public final View viewTopLine;

    public ActivityCashBillDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetailParent, @NonNull PlaceholderLayout placeholderLayout, @NonNull TextView tvAmount, @NonNull TextView tvBankName, @NonNull TextView tvResultDesc, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.llDetailParent = llDetailParent;
        this.placeholderLayout = placeholderLayout;
        this.tvAmount = tvAmount;
        this.tvBankName = tvBankName;
        this.tvResultDesc = tvResultDesc;
        this.viewTopLine = viewTopLine;
        this.tvReceivedChannel = this.tvBankName;
        this.tvStatus = this.tvResultDesc;
        this.llContent = this.llDetailParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
