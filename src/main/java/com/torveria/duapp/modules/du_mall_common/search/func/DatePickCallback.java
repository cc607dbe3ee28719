/*
 * One listener that serves two roles, each casting target to a different type. onTimeSelect treats
 * target as the sell-info view and writes the picked date, formatted with that view's own format,
 * into its sell-date field. onLoadMore treats target as a UniversalFeedFunc and asks its view
 * model for more of the list.
 */
package com.torveria.duapp.modules.du_mall_common.search.func;

import com.bigkoo.pickerview.TimePickerView;
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSRViewModel;
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionProvideSellInfoView;

import app.loadmore.LoadMorePresenter;

import java.util.Date;

/**
 * 通用搜索结果页功能模块的加载更多回调，
 * 同时作为 {@link ProductCorrectionProvideSellInfoView} 的时间选择回调
 */
public final class DatePickCallback implements LoadMorePresenter.OnLoadMoreListener, TimePickerView.OnTimeSelectListener {

    /**
     * target's type must match the callback that fires, otherwise the cast throws a
     * ClassCastException.
     */
    public final Object target;

    public DatePickCallback(Object target) {
        this.target = target;
    }

    @Override // com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener
    public void onTimeSelect(Date d2) {
        ((ProductCorrectionProvideSellInfoView) this.target).binding.edtProductSellDate.setText(((ProductCorrectionProvideSellInfoView) this.target).getDateFormat().format(d2));
    }

    @Override
    public void onLoadMore() {
        // Passes false, whereas FeedRefreshListener passes true when the page becomes visible.
        UniversalSRViewModel.requestList(((UniversalFeedFunc) target).getViewModel(), false);
    }
}
