/*
 * Routes load-more and window-inset callbacks to a single delegate object, casting it to the type
 * each callback needs: a WalletListCallback for loading more recommendation feeds and a View for
 * insets.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.loadmore.LoadMorePresenter;
import app.robust.monitor.LaunchConfig;

import com.torveria.duapp.modules.du_mall_account.wallet.helper.WalletRecommendListHelper;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel;

/**
 * 同一个类承载多个回调，delegate 按各自用途转换类型
 */
public final class WalletListCallbackAdapter implements LoadMorePresenter.OnLoadMoreListener, OnApplyWindowInsetsListener, LaunchConfig.LaunchCallback {

    public final Object delegate;

    public WalletListCallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLoadMore() {
        WalletListCallback callback =  ((WalletListCallback) delegate);
        WalletRecommendListHelper  recommendListHelper = callback.getRecommendListHelper();
        WalletMainModel walletMainModel = callback.getViewModel().getMainModel();
        // The next page is requested with the main model's request id, or null when the main model
        // has not loaded yet; false is passed as the second argument.
        recommendListHelper.loadFeeds(walletMainModel != null ? walletMainModel.getRequestId() : null, false);
    }

    /** The insets go to the delegate view's own handling. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
       return ViewCompat.onApplyWindowInsets((View) delegate, insets);
    }
}
