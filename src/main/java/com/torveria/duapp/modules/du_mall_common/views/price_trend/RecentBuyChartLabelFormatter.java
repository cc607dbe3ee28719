/*
 * Serves two roles depending on the view it holds. As a chart ValueFormatter it casts the view to
 * RecentBuyPriceTrendView and turns an x index into a time label. As a banner page listener it
 * casts the same view to MerchantApplyNewBannerView, reports each selected benefit page to the
 * view's callback and stops the banner on the last page. Each role works only when the held view
 * is of the matching type, since the cast throws otherwise.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.view.ViewGroup;

import app.chart.ValueFormatter;

import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartItemModel;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewBannerBinding;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRightsAndInterestsInfo;
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.MerchantApplyNewBannerView;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RecentBuyChartLabelFormatter implements ValueFormatter, OnPageChangeListener {
    public final ViewGroup view;

    public RecentBuyChartLabelFormatter(ViewGroup viewGroup) {
        this.view = viewGroup;
    }

    @Override // app.chart.ValueFormatter
    public String getFormattedValue(float index) {
        RecentBuyPriceTrendView recentBuyPriceTrendView = (RecentBuyPriceTrendView) this.view;
        // The float index is truncated toward zero, so 2.9 reads visibleItems[2]; an index outside
        // the list gives null and ends in the fallback below.
        RecentBuyChartItemModel orNull = CollectionsKt.getOrNull(recentBuyPriceTrendView.visibleItems, (int) index);
        String showPointTime = orNull != null ? orNull.getShowPointTime() : null;
        if (showPointTime != null) {
            // An empty showPointTime counts as missing, so the item's time is used instead.
            if (showPointTime.length() <= 0) {
                showPointTime = null;
            }
            if (showPointTime != null) {
                return showPointTime;
            }
        }
        String time = orNull != null ? orNull.getTime() : null;
        // Returns an empty label when neither value is present, including when no item exists at
        // the index.
        return time == null ? "" : time;
    }

    /**
     * Only page selection is handled; scroll progress and state changes are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageSelected(int position) {
        MerchantApplyNewBannerView merchantApplyNewBannerView = (MerchantApplyNewBannerView) this.view;
        MerchantRightsAndInterestsInfo merchantRightsAndInterestsInfo = (MerchantRightsAndInterestsInfo) merchantApplyNewBannerView.getData();
        List benefits = merchantRightsAndInterestsInfo != null ? merchantRightsAndInterestsInfo.getBenefits() : null;
        // Without data or a benefits list nothing is reported and the initialized flag is left
        // unchanged.
        if (benefits != null) {
            Function2 function2 = merchantApplyNewBannerView.gradeSelectedChanged;
            if (function2 != null) {
                // The callback receives the benefit at the selected page and its position, so
                // position must lie within benefits.
                function2.invoke(benefits.get(position), Integer.valueOf(position));
            }
            // True once the last page is reached: with 3 benefits, position 2 gives 2 >= 2, while
            // position 1 sets it back to false.
            merchantApplyNewBannerView.initialized = position >= benefits.size() - 1;
            if (merchantApplyNewBannerView.initialized) {
                LayoutMerchantApplyNewBannerBinding layoutMerchantApplyNewBannerBinding = merchantApplyNewBannerView.binding;
                if (layoutMerchantApplyNewBannerBinding == null) {
                    layoutMerchantApplyNewBannerBinding = null;
                }
                layoutMerchantApplyNewBannerBinding.banner.stop();
            }
        }
    }
}
