package com.torveria.duapp.modules.pay.ccv2.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.pay.BaseCashierFragment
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

/**
 * The view creator that CcViewHelper.registerViews registers for one cashier model type: it takes
 * the fragment's preloaded view of [viewClass] when the cache holds one, else builds a new one.
 */
class CcRegisterViewItem<V : View>(
    private val fragment: BaseCashierFragment,
    private val activity: FragmentActivity,
    private val viewClass: Class<V>,
    private val create: (Context) -> V
) : (ViewGroup) -> V {
    override fun invoke(parent: ViewGroup): V {
        @Suppress("UNCHECKED_CAST")
        return CcViewHelper.getPreloadedView(fragment, activity, viewClass) as V? ?: create(activity)
    }
}

fun CcRegisterViewItem1(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcPayInfoView::class.java) { CcPayInfoView(it) }

fun CcRegisterViewItem2(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcSelectPayTypeView::class.java) { CcSelectPayTypeView(it) }

fun CcRegisterViewItem3(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcLargePayHelpView::class.java) { CcLargePayHelpView(it) }

fun CcRegisterViewItem4(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcAliPayView::class.java) { CcAliPayView(it) }

fun CcRegisterViewItem5(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcAliInternationPayView::class.java) { CcAliInternationPayView(it) }

fun CcRegisterViewItem6(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcAliSignPayView::class.java) { CcAliSignPayView(it) }

fun CcRegisterViewItem7(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcHBPayView::class.java) { CcHBPayView(it) }

fun CcRegisterViewItem8(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcHBInstalmentPayView::class.java) { CcHBInstalmentPayView(it) }

fun CcRegisterViewItem9(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcHBInstalmentInternationPayView::class.java) { CcHBInstalmentInternationPayView(it) }

fun CcRegisterViewItem10(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcAliPayAfterView::class.java) { CcAliPayAfterView(it) }

fun CcRegisterViewItem11(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcWXPayView::class.java) { CcWXPayView(it) }

fun CcRegisterViewItem12(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcWXMiniPayView::class.java) { CcWXMiniPayView(it) }

fun CcRegisterViewItem13(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcWXMiniDirectPayView::class.java) { CcWXMiniDirectPayView(it) }

fun CcRegisterViewItem14(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcWXScorePayView::class.java) { CcWXScorePayView(it) }

fun CcRegisterViewItem15(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcJWPayView::class.java) { CcJWPayView(it) }

fun CcRegisterViewItem16(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcBankCardPayView::class.java) { CcBankCardPayView(it) }

fun CcRegisterViewItem17(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcBankCardSignPayView::class.java) { CcBankCardSignPayView(it) }

fun CcRegisterViewItem18(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcAliFriendPayView::class.java) { CcAliFriendPayView(it) }

fun CcRegisterViewItem19(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcWXFriendPayView::class.java) { CcWXFriendPayView(it) }

fun CcRegisterViewItem20(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcCreditCardInstalmentPayView::class.java) { CcCreditCardInstalmentPayView(it) }

fun CcRegisterViewItem21(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcUnionPayView::class.java) { CcUnionPayView(it) }

fun CcRegisterViewItem22(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcDyPayView::class.java) { CcDyPayView(it) }

fun CcRegisterViewItem23(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcWXInstallmentPayView::class.java) { CcWXInstallmentPayView(it) }

fun CcRegisterViewItem24(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcZhiMaLeaseDepositPayView::class.java) { CcZhiMaLeaseDepositPayView(it) }

fun CcRegisterViewItem25(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcSelectOtherPayMethodView::class.java) { CcSelectOtherPayMethodView(it) }

fun CcRegisterViewItem26(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcGrayDivider8View::class.java) { CcGrayDivider8View(it) }

fun CcRegisterViewItem27(fragment: BaseCashierFragment, activity: FragmentActivity) =
    CcRegisterViewItem(fragment, activity, CcBottomSpaceView::class.java) { CcBottomSpaceView(it) }
