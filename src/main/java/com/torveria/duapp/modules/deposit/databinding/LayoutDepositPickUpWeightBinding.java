package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_deposit_pick_up_weight.xml; DepositPickupWeightView builds it from the views it looks up. */
public final class LayoutDepositPickUpWeightBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvFeeExplain;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOriVolume;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOriWeight;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvPayTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPayWeight;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvVolume;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvVolumeTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvWeight;

    public LayoutDepositPickUpWeightBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvFeeExplain, @androidx.annotation.NonNull android.widget.TextView tvOriVolume, @androidx.annotation.NonNull android.widget.TextView tvOriWeight, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvPayTitle, @androidx.annotation.NonNull android.widget.TextView tvPayWeight, @androidx.annotation.NonNull android.widget.TextView tvTitle, @androidx.annotation.NonNull android.widget.TextView tvVolume, @androidx.annotation.NonNull android.widget.TextView tvVolumeTitle, @androidx.annotation.NonNull android.widget.TextView tvWeight) {
        this.rootView = rootView;
        this.tvFeeExplain = tvFeeExplain;
        this.tvOriVolume = tvOriVolume;
        this.tvOriWeight = tvOriWeight;
        this.tvPayTitle = tvPayTitle;
        this.tvPayWeight = tvPayWeight;
        this.tvTitle = tvTitle;
        this.tvVolume = tvVolume;
        this.tvVolumeTitle = tvVolumeTitle;
        this.tvWeight = tvWeight;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
