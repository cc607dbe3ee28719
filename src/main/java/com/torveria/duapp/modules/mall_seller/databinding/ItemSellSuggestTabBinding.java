package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding of item_sell_suggest_tab.xml; SellSuggestDialogChannelTabView builds it from the views it looks up.
 * The ConstraintLayout root is also the selectable view.
 */
public final class ItemSellSuggestTabBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView channelNameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView channelDescText;
    @androidx.annotation.NonNull
    public final android.widget.TextView discountText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectableView;

    public ItemSellSuggestTabBinding(@androidx.annotation.NonNull android.widget.TextView channelNameText,
            @androidx.annotation.NonNull android.widget.TextView channelDescText,
            @androidx.annotation.NonNull android.widget.TextView discountText,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout selectableView) {
        this.channelNameText = channelNameText;
        this.channelDescText = channelDescText;
        this.discountText = discountText;
        this.rootView = rootView;
        this.selectableView = selectableView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
