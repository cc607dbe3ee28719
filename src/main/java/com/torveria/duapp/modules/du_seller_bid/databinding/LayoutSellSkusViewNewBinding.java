package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallSellTipsView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the SKU list section: a tips view, a RecyclerView, three text views and two inner
 * LinearLayouts besides the root.
 */
public final class LayoutSellSkusViewNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final MallSellTipsView sellTipsView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final DuIconsTextView iconsTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final LinearLayout secondLinearLayout;

    /**
     * Arguments are positional. The first LinearLayout is the root, the second becomes
     * firstLinearLayout and the last becomes secondLinearLayout. Mixing them up still compiles.
     */
    public LayoutSellSkusViewNewBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull MallSellTipsView mallSellTipsView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout2, @NonNull DuIconsTextView duIconsTextView, @NonNull TextView textView3, @NonNull LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.sellTipsView = mallSellTipsView;
        this.recyclerView = recyclerView;
        this.firstLinearLayout = linearLayout2;
        this.iconsTextView = duIconsTextView;
        this.thirdTextView = textView3;
        this.secondLinearLayout = linearLayout3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
