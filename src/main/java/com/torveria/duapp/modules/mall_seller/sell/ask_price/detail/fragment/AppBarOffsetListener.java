/*
 * Fades the ask-price detail header as its app bar collapses, turning the vertical offset into a
 * visibility fraction. At the fully expanded and fully collapsed ends, the alphas and the status
 * bar color snap to fixed values. Offsets in between scale the header views' alpha and blend the
 * status bar from dark to white. The same fraction goes to the view model's transPercent LiveData,
 * so other observers can follow the header.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.torveria.duapp.common.utils.StatusBarUtil;
import com.torveria.duapp.modules.mall_seller.databinding.FragmentAskPriceDetailV2Binding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AskPriceDetailFragmentV2 fragment;

    public AppBarOffsetListener(AskPriceDetailFragmentV2 askPriceDetailFragmentV2) {
        this.fragment = askPriceDetailFragmentV2;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange;
        AskPriceDetailFragmentV2 askPriceDetailFragmentV2 = this.fragment;
        FragmentActivity activity = askPriceDetailFragmentV2.getActivity();
        // When the fragment is detached from its activity, nothing is updated, since the status
        // bar needs the activity.
        if (activity != null) {
            FragmentAskPriceDetailV2Binding binding;
            // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so
            // 0 means the header is fully shown: dark status bar, header views opaque and the
            // right layout hidden.
            if (verticalOffset == 0) {
                StatusBarUtil.setStatusBarColorWithAlpha(activity, Color.parseColor("#2B2C3C"), 0);
                binding = askPriceDetailFragmentV2.binding;
                binding.firstImage.setAlpha(1.0f);
                askPriceDetailFragmentV2.binding.leftLayout.setAlpha(1.0f);
                askPriceDetailFragmentV2.binding.rightLayout.setAlpha(0.0f);
                askPriceDetailFragmentV2.binding.statusView.setAlpha(1.0f);
                askPriceDetailFragmentV2.getViewModel().getTransPercent().setValue(Float.valueOf(1.0f));
            } else if (Math.abs(verticalOffset) >= (appBarLayout != null ? appBarLayout.getTotalScrollRange() : 0)) {
                StatusBarUtil.setStatusBarColorWithAlpha(activity, -1, 0);
                binding = askPriceDetailFragmentV2.binding;
                binding.firstImage.setAlpha(0.0f);
                askPriceDetailFragmentV2.binding.leftLayout.setAlpha(0.0f);
                askPriceDetailFragmentV2.binding.rightLayout.setAlpha(1.0f);
                askPriceDetailFragmentV2.binding.statusView.setAlpha(0.0f);
                askPriceDetailFragmentV2.getViewModel().getTransPercent().setValue(Float.valueOf(0.0f));
            } else {
                if (appBarLayout != null) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                } else {
                    totalScrollRange = 0;
                }
                // Skips the update rather than dividing by a zero range.
                if (totalScrollRange != 0) {
                    // Fraction collapsed: an offset of -150 over a range of 300 gives 0.5, so the
                    // header views and transPercent all get 0.5.
                    float abs = Math.abs((((float) verticalOffset) * 1.0f) / ((float) totalScrollRange));
                    askPriceDetailFragmentV2.getViewModel().getTransPercent().setValue(Float.valueOf(1.0f - abs));
                    askPriceDetailFragmentV2.binding.firstImage.setAlpha(1.0f - abs);
                    askPriceDetailFragmentV2.binding.leftLayout.setAlpha(1.0f - abs);
                    askPriceDetailFragmentV2.binding.rightLayout.setAlpha(0.0f);
                    askPriceDetailFragmentV2.binding.statusView.setAlpha(1.0f - abs);
                    // Blend the status bar color from the dark header color towards white
                    int parseColor = Color.parseColor("#2B2C3C");
                    int parseColor2 = Color.parseColor("#FFFFFF");
                    int alpha = Color.alpha(parseColor);
                    int red = Color.red(parseColor);
                    int green = Color.green(parseColor);
                    int blue = Color.blue(parseColor);
                    int alpha2 = Color.alpha(parseColor2) - Color.alpha(parseColor);
                    int red2 = Color.red(parseColor2) - Color.red(parseColor);
                    int green2 = Color.green(parseColor2) - Color.green(parseColor);
                    int blue2 = Color.blue(parseColor2) - Color.blue(parseColor);
                    // Each channel moves linearly from the dark color by the fraction: at 0.5, red
                    // is 43 + 212 × 0.5 = 149 and blue is 60 + 195 × 0.5 = 157.5, truncated to
                    // 157, while alpha stays 255.
                    StatusBarUtil.setStatusBarColorWithAlpha(activity, Color.argb((int) ((((float) alpha2) * abs) + ((float) alpha)), (int) ((((float) red2) * abs) + ((float) red)), (int) ((((float) green2) * abs) + ((float) green)), (int) ((((float) blue2) * abs) + ((float) blue))), 0);
                }
            }
        }
    }
}
