package com.torveria.duapp.modules.depositv2.module.inwarehouse.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.inwarehouse.event.SignDistributionEvent
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionPreCheckResult
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionRequestModel
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionResultModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import app.router.RouterHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Turns one item over to the distribution (in-warehouse) service: the pre-check comes first; a
 * protocol not yet signed opens the sign page (its SignDistributionEvent resumes the turn), too
 * little deposit shows the recharge dialog, and a passed check sends the turn request. The holder
 * of the latest turn listens on the event bus while its activity lives.
 */
class AddressWrapper private constructor(
    private val activity: AppCompatActivity,
    private val pollInfo: DistributionPollInfo?,
    private val requestModel: DistributionRequestModel?,
    private val source: String
) {
    private fun start() {
        current?.let { ServiceUnregisterObserver(it).invoke(it.activity) }
        current = this
        ServiceRegisterObserver(this).invoke(activity)
        activity.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                ServiceUnregisterObserver(this).invoke(owner)
                if (current === this) current = null
            }
        })
        preCheck()
    }

    private fun preCheck() {
        DepositFacadeV2.distributionPreCheck(object : ProgressDialogCallback<DistributionPreCheckResult>(activity, false) {
            override fun onSuccess(data: DistributionPreCheckResult?) {
                super.onSuccess(data)
                preCheckResult = data
                val result = data ?: return
                val protocol = result.distributionProtocolSignValidationResp
                val fund = result.userFundValidationResp
                when {
                    result.pass -> turn()
                    protocol != null && !protocol.pass -> ARouter.getInstance()
                        .build("/deposit/DistributionServiceProtocolPage")
                        .withString("protocolInfo", GsonHelper.toJson(protocol))
                        .navigation(activity)
                    fund != null && !fund.pass -> MallDialogFactory.createDialog(
                        activity,
                        MallDialogBasicModel(
                            content = fund.popupText,
                            negativeContent = "取消",
                            positiveContent = "去充值",
                            positiveCallback = ProcessResultDialogAction(activity)
                        )
                    ).show()
                    else -> turn()
                }
            }
        })
    }

    private fun turn() {
        DepositFacadeV2.turnDistribution(requestModel, source, object : ProgressDialogCallback<DistributionResultModel>(activity, false) {
            override fun onSuccess(data: DistributionResultModel?) {
                super.onSuccess(data)
                data?.tips?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showToast(it) }
                if (pollInfo?.needPollResult == true) {
                    pollInfo.onPollCompleted?.invoke()
                }
                data?.distributionCenterPendingPageUrl?.takeIf { it.isNotEmpty() }?.let {
                    RouterHelper.openUrlWithBundle(activity, it, null)
                }
            }
        })
    }

    /** The protocol was signed on its page: the check runs again and goes on to the turn. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignDistribution(event: SignDistributionEvent) {
        preCheck()
    }

    companion object {
        /** The last pre-check's result; the recharge dialog reads its route. */
        @JvmStatic
        var preCheckResult: DistributionPreCheckResult? = null

        /** The wrapper of the latest turn; only it listens for the sign event. */
        private var current: AddressWrapper? = null

        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            pollInfo: DistributionPollInfo?,
            requestModel: DistributionRequestModel?,
            source: String
        ) {
            AddressWrapper(activity, pollInfo, requestModel, source).start()
        }
    }
}
