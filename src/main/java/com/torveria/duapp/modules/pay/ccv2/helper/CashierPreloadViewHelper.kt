/*
 * Fills a view cache pool for the cashier screen by passing each of its payment-method, info,
 * divider and spacer view classes to preloadViews, one after another, inside a single background
 * coroutine. The caller supplies the screen's lifecycle scope, which ties the work to that
 * lifecycle. The caller also supplies a nullable pool, so it can call this without checking for
 * one first. Nothing is returned, and what each preload call stores is left to the pool.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.log2.AppLogger
import app.viewcache.ViewCachePool
import com.torveria.duapp.modules.du_mall_common.viewcache.preloadViews
import com.torveria.duapp.modules.pay.ccv2.view.CcAliFriendPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcAliInternationPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcAliPayAfterView
import com.torveria.duapp.modules.pay.ccv2.view.CcAliPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcAliSignPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcBankCardPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcBankCardSignPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcBottomSpaceView
import com.torveria.duapp.modules.pay.ccv2.view.CcCreditCardInstalmentPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcDyPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcGrayDivider8View
import com.torveria.duapp.modules.pay.ccv2.view.CcHBInstalmentInternationPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcHBInstalmentPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcHBPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcJWPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcLargePayHelpView
import com.torveria.duapp.modules.pay.ccv2.view.CcPayInfoView
import com.torveria.duapp.modules.pay.ccv2.view.CcSelectOtherPayMethodView
import com.torveria.duapp.modules.pay.ccv2.view.CcSelectPayTypeView
import com.torveria.duapp.modules.pay.ccv2.view.CcUnionPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcWXFriendPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcWXInstallmentPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcWXMiniDirectPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcWXMiniPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcWXPayView
import com.torveria.duapp.modules.pay.ccv2.view.CcWXScorePayView
import com.torveria.duapp.modules.pay.ccv2.view.CcZhiMaLeaseDepositPayView
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state, so repeated or concurrent calls each launch their own coroutine and pass the
 * same classes again.
 */
object CashierPreloadViewHelper {


    /**
     * Returns as soon as the coroutine is launched and the preloading finishes later, so callers
     * must not assume the pool is filled on return; context stays referenced by the coroutine
     * until it ends.
     */
    fun preloadViews(context: Context, scope: LifecycleCoroutineScope, viewCachePool: ViewCachePool?) {
        // A null pool ends the call before anything is launched or logged.
        viewCachePool ?: return
        // Dispatchers.IO keeps the whole preload sequence off the calling thread; because the
        // scope is a LifecycleCoroutineScope, the coroutine is cancelled when that lifecycle is
        // destroyed, and cancellation only takes effect at suspension points.
        scope.launch(Dispatchers.IO) {
            // Logged once per launch, before the first preload call.
            AppLogger.info("CashierTrackLog: 开始预加载View")
            // The calls run strictly in this order, each after the previous one returns, so
            // classes listed earlier reach the pool first; moving a view up the list makes it
            // available sooner.
            viewCachePool.preloadViews(context, CcPayInfoView::class.java)
            viewCachePool.preloadViews(context, CcSelectPayTypeView::class.java) // 支付方式
            viewCachePool.preloadViews(context, CcLargePayHelpView::class.java)
            viewCachePool.preloadViews(context, CcAliPayView::class.java)
            viewCachePool.preloadViews(context, CcAliInternationPayView::class.java)
            viewCachePool.preloadViews(context, CcAliSignPayView::class.java)
            viewCachePool.preloadViews(context, CcHBPayView::class.java)
            viewCachePool.preloadViews(context, CcHBInstalmentPayView::class.java)
            viewCachePool.preloadViews(context, CcHBInstalmentInternationPayView::class.java)
            viewCachePool.preloadViews(context, CcAliPayAfterView::class.java)
            viewCachePool.preloadViews(context, CcWXPayView::class.java)
            viewCachePool.preloadViews(context, CcWXMiniPayView::class.java)
            viewCachePool.preloadViews(context, CcWXMiniDirectPayView::class.java) // 微信小程序直接支付
            viewCachePool.preloadViews(context, CcWXScorePayView::class.java)
            viewCachePool.preloadViews(context, CcJWPayView::class.java)
            viewCachePool.preloadViews(context, CcBankCardPayView::class.java)
            viewCachePool.preloadViews(context, CcBankCardSignPayView::class.java)
            viewCachePool.preloadViews(context, CcAliFriendPayView::class.java)
            viewCachePool.preloadViews(context, CcWXFriendPayView::class.java)
            viewCachePool.preloadViews(context, CcCreditCardInstalmentPayView::class.java)
            viewCachePool.preloadViews(context, CcUnionPayView::class.java)
            viewCachePool.preloadViews(context, CcDyPayView::class.java)
            viewCachePool.preloadViews(context, CcWXInstallmentPayView::class.java)
            viewCachePool.preloadViews(context, CcZhiMaLeaseDepositPayView::class.java)
            viewCachePool.preloadViews(context, CcSelectOtherPayMethodView::class.java)
            viewCachePool.preloadViews(context, CcGrayDivider8View::class.java)
            // Last class in the sequence; a new cashier view class is only preloaded here if it is
            // added to this list.
            viewCachePool.preloadViews(context, CcBottomSpaceView::class.java)
        }
    }
}
