package com.torveria.duapp.modules.seller_order.module.databinding;

/** View binding of layout_merge_delive_dialog_item.xml; MergeDeliveDialogItemView builds it from the views it looks up. */
public final class LayoutMergeDeliveDialogItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group appointCodeGroup;
    @androidx.annotation.NonNull
    public final android.widget.TextView appointCodeKey;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.FontText appointCodeValue;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group appointTimeGroup;
    @androidx.annotation.NonNull
    public final android.widget.TextView appointTimeKey;
    @androidx.annotation.NonNull
    public final android.widget.TextView appointTimeValue;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkBoxView;
    @androidx.annotation.NonNull
    public final android.widget.TextView expressInfo;
    @androidx.annotation.NonNull
    public final android.view.View line1;
    @androidx.annotation.NonNull
    public final android.view.View line2;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group productCountGroup;
    @androidx.annotation.NonNull
    public final android.widget.TextView productCountKey;
    @androidx.annotation.NonNull
    public final android.widget.TextView productCountValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView receiverAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView receiverName;
    @androidx.annotation.NonNull
    public final android.widget.TextView senderAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView senderName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvStatus;

    public LayoutMergeDeliveDialogItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group appointCodeGroup, @androidx.annotation.NonNull android.widget.TextView appointCodeKey, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText appointCodeValue, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group appointTimeGroup, @androidx.annotation.NonNull android.widget.TextView appointTimeKey, @androidx.annotation.NonNull android.widget.TextView appointTimeValue, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkBoxView, @androidx.annotation.NonNull android.widget.TextView expressInfo, @androidx.annotation.NonNull android.view.View line1, @androidx.annotation.NonNull android.view.View line2, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group productCountGroup, @androidx.annotation.NonNull android.widget.TextView productCountKey, @androidx.annotation.NonNull android.widget.TextView productCountValue, @androidx.annotation.NonNull android.widget.TextView receiverAddress, @androidx.annotation.NonNull android.widget.TextView receiverName, @androidx.annotation.NonNull android.widget.TextView senderAddress, @androidx.annotation.NonNull android.widget.TextView senderName, @androidx.annotation.NonNull android.widget.TextView tvStatus) {
        this.rootView = rootView;
        this.appointCodeGroup = appointCodeGroup;
        this.appointCodeKey = appointCodeKey;
        this.appointCodeValue = appointCodeValue;
        this.appointTimeGroup = appointTimeGroup;
        this.appointTimeKey = appointTimeKey;
        this.appointTimeValue = appointTimeValue;
        this.checkBoxView = checkBoxView;
        this.expressInfo = expressInfo;
        this.line1 = line1;
        this.line2 = line2;
        this.productCountGroup = productCountGroup;
        this.productCountKey = productCountKey;
        this.productCountValue = productCountValue;
        this.receiverAddress = receiverAddress;
        this.receiverName = receiverName;
        this.senderAddress = senderAddress;
        this.senderName = senderName;
        this.tvStatus = tvStatus;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
