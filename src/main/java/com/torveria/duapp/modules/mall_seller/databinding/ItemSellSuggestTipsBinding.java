/*
 * Binds a layout whose root is itself the only view, a TextView. bind does no ID lookup: it casts
 * the given view once per slot, so rootView, tvTips and tipsText all refer to the same TextView.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSellSuggestTipsBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTips;
    @androidx.annotation.NonNull
    public android.widget.TextView tipsText;

  public ItemSellSuggestTipsBinding(@NonNull TextView rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemSellSuggestTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_sell_suggest_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestTipsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Throws ClassCastException if rootView is not a TextView; with no lookups there is no
        // NullPointerException path for absent children.
        ItemSellSuggestTipsBinding binding = new ItemSellSuggestTipsBinding((android.widget.TextView) rootView, (android.widget.TextView) rootView);
        // tipsText is a plain assignment after construction, so setting text through any of the
        // three fields changes the same view.
        binding.tipsText = (android.widget.TextView) rootView;
        return binding;
    }
}
