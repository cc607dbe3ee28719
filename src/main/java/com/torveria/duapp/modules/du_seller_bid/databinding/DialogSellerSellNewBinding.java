/*
 * Groups the views of a sell dialog: a ConstraintLayout root plus twenty-one child views and three
 * nested binding objects. All are passed to one constructor and kept in final fields. The nested
 * ones, nineFiveViewBinding, flashViewBinding and skusViewBinding, are not views, so the widgets
 * inside them are reached through those objects. Values enter only through the constructor, which
 * stores them in order without checks. getRoot returns the root typed as ConstraintLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellSpuHeaderView;
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellerDialogSelectAllSkuView;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerPreSaleStatusView;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerSkuBidHintView;

public final class DialogSellerSellNewBinding implements ViewBinding {
    /**
     * The dialog root; getRoot returns this same object.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.LinearLayout bidChannelTips;

    @NonNull
    public final com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerSkuBidHintView bidHintView;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout bidTypeLayout;

    /**
     * Typed as plain View, so it carries no widget-specific API.
     */
    @NonNull
    public final android.view.View divView;

    @NonNull
    public final android.widget.LinearLayout flBottomTips;

    @NonNull
    public final android.widget.LinearLayout flGoSellContainer;

    @NonNull
    public final com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellerDialogSelectAllSkuView layoutAllSelectedSku;

    @NonNull
    public final android.widget.LinearLayout llProtocol;

    @NonNull
    public final android.widget.LinearLayout llTips;

    /**
     * Holds a LayoutSellerNineFiveViewPdBinding instead of a view; the views it covers are reached
     * through that object.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerNineFiveViewPdBinding nineFiveViewBinding;

    @NonNull
    public final com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerPreSaleStatusView pmPreSaleStatusView;

    /**
     * A plain TextView, distinct from the MarqueeTextView in tvMarqueeTips.
     */
    @NonNull
    public final android.widget.TextView priceTv;

    /**
     * A MallCheckBoxView reference. This class only holds it and never reads or changes its state.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView protocolCheckBox;

    /**
     * A NestedScrollView child passed in separately; it is not the root.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Like nineFiveViewBinding, this holds another binding object rather than a view.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerFlashViewPdBinding flashViewBinding;

    /**
     * A third nested binding object; its contents are reached through it, not through fields of
     * this class.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellSkusViewNewBinding skusViewBinding;

    @NonNull
    public final com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellSpuHeaderView spuHeaderView;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvAllSku;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView tvCloseDialog;

    @NonNull
    public final android.widget.TextView tvGoSell;

    /**
     * tvGoSellLayout is a FrameLayout, not a text view; tvGoSell is the separate TextView field.
     */
    @NonNull
    public final android.widget.FrameLayout tvGoSellLayout;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView tvMarqueeTips;

    @NonNull
    public final android.widget.TextView tvProtocolName;

    @NonNull
    public final android.widget.TextView tvProtocolTitle;

    /** The callers build this binding from the views they find, in this order. */
    public DialogSellerSellNewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout bidChannelTips, @NonNull com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerSkuBidHintView bidHintView, @NonNull com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout bidTypeLayout, @NonNull android.view.View divView, @NonNull android.widget.LinearLayout flBottomTips, @NonNull android.widget.LinearLayout flGoSellContainer, @NonNull com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellerDialogSelectAllSkuView layoutAllSelectedSku, @NonNull android.widget.LinearLayout llProtocol, @NonNull android.widget.LinearLayout llTips, @NonNull com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerNineFiveViewPdBinding nineFiveViewBinding, @NonNull com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerPreSaleStatusView pmPreSaleStatusView, @NonNull android.widget.TextView priceTv, @NonNull com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView protocolCheckBox, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerFlashViewPdBinding flashViewBinding, @NonNull com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellSkusViewNewBinding skusViewBinding, @NonNull com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellSpuHeaderView spuHeaderView, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvAllSku, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView tvCloseDialog, @NonNull android.widget.TextView tvGoSell, @NonNull android.widget.FrameLayout tvGoSellLayout, @NonNull com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView tvMarqueeTips, @NonNull android.widget.TextView tvProtocolName, @NonNull android.widget.TextView tvProtocolTitle) {
        // Five parameters share LinearLayout (bidChannelTips, flBottomTips, flGoSellContainer,
        // llProtocol, llTips). Four share TextView (priceTv, tvGoSell, tvProtocolName,
        // tvProtocolTitle). Among these, only argument position tells them apart, so a reordered
        // call still compiles.
        this.rootView = rootView;
        this.bidChannelTips = bidChannelTips;
        this.bidHintView = bidHintView;
        this.bidTypeLayout = bidTypeLayout;
        this.divView = divView;
        this.flBottomTips = flBottomTips;
        this.flGoSellContainer = flGoSellContainer;
        this.layoutAllSelectedSku = layoutAllSelectedSku;
        this.llProtocol = llProtocol;
        this.llTips = llTips;
        // Nested bindings are stored like views; nothing here checks that they belong to the same
        // tree as rootView.
        this.nineFiveViewBinding = nineFiveViewBinding;
        this.pmPreSaleStatusView = pmPreSaleStatusView;
        this.priceTv = priceTv;
        this.protocolCheckBox = protocolCheckBox;
        this.scrollView = scrollView;
        this.flashViewBinding = flashViewBinding;
        this.skusViewBinding = skusViewBinding;
        this.spuHeaderView = spuHeaderView;
        this.tvAllSku = tvAllSku;
        this.tvCloseDialog = tvCloseDialog;
        this.tvGoSell = tvGoSell;
        this.tvGoSellLayout = tvGoSellLayout;
        this.tvMarqueeTips = tvMarqueeTips;
        this.tvProtocolName = tvProtocolName;
        this.tvProtocolTitle = tvProtocolTitle;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers can make layout-specific calls on
     * the root without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
