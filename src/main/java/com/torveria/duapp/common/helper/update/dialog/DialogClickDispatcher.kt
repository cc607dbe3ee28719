package com.torveria.duapp.common.helper.update.dialog

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.model.LemonCoinRecordModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui.PayCallback
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ui.AliPayAccountUnbindActivity
import com.torveria.duapp.modules.seller_order.module.order_detail.dialog.SellOrderDetailCouponDialogV2
import widget.TextViewFactory

/**
 * Click listener that dispatches the click to the handler selected by [type].
 *
 * @property target the object the click acts on
 * @property type selects the handler
 */
class DialogClickDispatcher(private val target: Any, private val type: Int) :
    View.OnClickListener {
    /**
     * Each type expects one target class, and a mismatched target throws ClassCastException. Any
     * type other than 0 to 3 treats the target as a LemonCoinRecordModel.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as AppUpdateReminderWithWifiDialog).negativeClickListener?.onClick(v)
            1 -> {
                val activity: BaseActivity = target as DuPeldalioPlayerActivity
                // The hook runs before finish(), so it sees the activity while it is still alive.
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity",
                    "initView\$lambda\$1"
                )
                activity.finish()
            }
            2 -> {
                val activity = target as AliPayAccountUnbindActivity
                val message = getStringRes(R.string.du_pay_auto_gen_137)
                val buttonText = getStringRes(R.string.du_pay_auto_gen_35)
                val callback = PayCallback(activity)
                // Arguments are positional, so their order must match the show signature. The
                // title is an empty string.
                CommonDialogs.show(
                    activity,
                    "",
                    message,
                    2,
                    buttonText,
                    getStringRes(R.string.du_pay_auto_gen_138),
                    8388611,
                    false,
                    callback,
                    TextViewFactory()
                )
            }

            3 -> (target as SellOrderDetailCouponDialogV2).handleClick(v)
            else -> (target as LemonCoinRecordModel).run {
                // Only withdrawals from a shopping-guide commission account navigate. Other
                // records do nothing, but the click is still tracked.
                if (flowSubjectType == "withdraw" && TextUtils.equals(
                        accountType,
                        MallAccountConstants.AccountType.SHOPPING_GUIDE_COMMISSION.type
                    )
                ) {
                    ARouter.getInstance().build("/account/CommunityCashBillDetailPage")
                        .withString("commandNo", bizNo)
                        .navigation(v.context)
                }
            }
        }
        // This runs after every branch, including ones that did nothing, so each click is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
