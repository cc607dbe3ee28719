/*
 * Gives the cashier fragment views from its preload cache and binds each cashier list model type
 * to its own view factory on the adapter. getPreloadedView fetches a cached view keyed by a target
 * class. It returns the view only when the view's runtime class is exactly that class, and it
 * reports and logs any mismatch. registerViews makes 27 registrations with identical arguments.
 * Only the model class and the CcRegisterViewItem factory differ, and every factory is built from
 * the same fragment and activity.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.log2.AppLogger
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.viewcache.ViewCacheKeys
import com.torveria.duapp.modules.pay.BaseCashierFragment
import com.torveria.duapp.modules.pay.ccv2.model.CcAliFriendPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliInternationPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliPayAfterModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliSignPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBankCardPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBankCardSignPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBottomSpaceModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCreditCardInstalmentPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcDyPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcGrayDivider8Model
import com.torveria.duapp.modules.pay.ccv2.model.CcHBInstalmentInternationPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcHBInstalmentPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcHBPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcJWPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcLargePayHelpModel
import com.torveria.duapp.modules.pay.ccv2.model.CcPayInfoModel
import com.torveria.duapp.modules.pay.ccv2.model.CcSelectOtherPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.model.CcSelectPayTypeModel
import com.torveria.duapp.modules.pay.ccv2.model.CcUnionPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXFriendPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXInstallmentPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXMiniDirectPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXMiniPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXScorePayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcZhiMaLeaseDepositPayModel

/**
 * Holds no state; both functions work only on their parameters.
 */
object CcViewHelper {
    /**
     * 从预加载缓存中获取指定类型的View，类型不一致时上报异常并返回null
     */
    fun getPreloadedView(
        fragment: BaseCashierFragment,
        context: Context,
        targetClazz: Class<*>
    ): View? {
        // The cache key is derived from targetClazz, so each class reads its own entry. A null
        // preloadViewHelper value or a cache miss leaves view null.
        val view = fragment.preloadViewHelper.value?.obtainView<View>(
            context,
            ViewCacheKeys.`cacheKey$default`(null, targetClazz, 1),
            0L
        )
        // A null view falls through the elvis to false without any report. Only a non-null view of
        // the wrong class is reported.
        val isViewValid = view?.let {
            // Class equality is exact, so an instance of a subclass of targetClazz also counts as
            // a mismatch and is dropped.
            val isValid = it.javaClass == targetClazz
            if (!isValid) {
                // The report carries the expected class, the class actually returned and the
                // context class, so a wrong cache entry can be traced to its screen.
                BM.mall().report(
                    "mall_preload_view_error", mapOf(
                        "targetCls" to targetClazz.name,
                        "viewCls" to it.javaClass.name,
                        "context" to context.javaClass.name
                    )
                )
                AppLogger.tag("ViewAsyncHelper")
                    .error("预加载获取View异常，targetCls = ${targetClazz.name} viewCls = ${it.javaClass.name}")
            }
            isValid
        } ?: false
        // The hit log is written only when a view of the right class is returned.
        if (isViewValid) {
            AppLogger.i("CashierTrackLog: ${targetClazz.name} 命中缓存")
        }
        // On a mismatch the cached view is discarded and null is returned, so a caller never
        // receives a view of another class and must create its own.
        return view.takeIf { isViewValid }
    }

    /**
     * Each model class must be registered before the adapter receives items of that type. A new
     * cashier model type needs one more call in this same form with its own factory.
     */
    fun registerViews(
        fragment: BaseCashierFragment,
        activity: FragmentActivity,
        normalModuleAdapter: NormalModuleAdapter
    ) {

        // All calls share the positional arguments 1, null, -1, true and four nulls; changing one
        // here without the others makes this registration differ from the rest.
        normalModuleAdapter.delegate.registerView(
            CcPayInfoModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem1(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcSelectPayTypeModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem2(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcLargePayHelpModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem3(fragment, activity)
        )

        // The Ali, installment and after-pay models from here through CcAliPayAfterModel each get
        // a factory of their own, even where the models look alike.
        normalModuleAdapter.delegate.registerView(
            CcAliPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem4(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcAliInternationPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem5(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcAliSignPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem6(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcHBPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem7(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcHBInstalmentPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem8(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcHBInstalmentInternationPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem9(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcAliPayAfterModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem10(fragment, activity)
        )

        // The WX pay models registered from here through CcWXScorePayModel likewise each have a
        // separate factory.
        normalModuleAdapter.delegate.registerView(
            CcWXPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem11(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcWXMiniPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem12(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcWXMiniDirectPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem13(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcWXScorePayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem14(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcJWPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem15(fragment, activity)
        )

        // Both bank-card models are registered. Their two codes are the ones the pre-consult flow
        // falls back to when no code is given.
        normalModuleAdapter.delegate.registerView(
            CcBankCardPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem16(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcBankCardSignPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem17(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcAliFriendPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem18(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcWXFriendPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem19(fragment, activity)
        )

        // Credit-card instalment is the other code the pre-consult success handler maps to a
        // strategy.
        normalModuleAdapter.delegate.registerView(
            CcCreditCardInstalmentPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem20(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcUnionPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem21(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcDyPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem22(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcWXInstallmentPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem23(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcZhiMaLeaseDepositPayModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem24(fragment, activity)
        )

        // The last three registrations cover the select-other-method entry, the gray divider and
        // the bottom space, using the same arguments as the pay method models.
        normalModuleAdapter.delegate.registerView(
            CcSelectOtherPayMethodModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem25(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcGrayDivider8Model::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem26(fragment, activity)
        )

        normalModuleAdapter.delegate.registerView(
            CcBottomSpaceModel::class.java, 1, null, -1, true, null, null, null, null,
            CcRegisterViewItem27(fragment, activity)
        )
    }
}
