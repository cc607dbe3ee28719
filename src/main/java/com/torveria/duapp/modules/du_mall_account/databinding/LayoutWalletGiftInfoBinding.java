package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * The views of layout_wallet_gift_info that WalletGiftView looks up itself before building this binding
 * (its arguments come in that order; the root comes first).
 */
public final class LayoutWalletGiftInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View clickAreaGet;
    @NonNull
    public final View divider;
    @NonNull
    public final ShapeTextView tvGiftBuyBtn;
    @NonNull
    public final TextView tvGiftMarkingLabel;
    @NonNull
    public final TextView tvGiftTitle;
    @NonNull
    public final TextView tvGiveCountTitle;
    @NonNull
    public final TextView tvGiveToDetail;

    public LayoutWalletGiftInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View clickAreaGet, @NonNull View divider, @NonNull ShapeTextView tvGiftBuyBtn, @NonNull TextView tvGiftMarkingLabel, @NonNull TextView tvGiftTitle, @NonNull TextView tvGiveCountTitle, @NonNull TextView tvGiveToDetail) {
        this.rootView = rootView;
        this.clickAreaGet = clickAreaGet;
        this.divider = divider;
        this.tvGiftBuyBtn = tvGiftBuyBtn;
        this.tvGiftMarkingLabel = tvGiftMarkingLabel;
        this.tvGiftTitle = tvGiftTitle;
        this.tvGiveCountTitle = tvGiveCountTitle;
        this.tvGiveToDetail = tvGiveToDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
