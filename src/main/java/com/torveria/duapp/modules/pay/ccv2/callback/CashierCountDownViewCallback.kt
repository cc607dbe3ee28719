/*
 * Restarts a payment countdown each time cashierData emits a value with a positive payExpireTime.
 * It uses one CcPayCountDownHelper, created the first time it is needed and then kept.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayCountDownHelper
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayCountDownTimer

/**
 * cashierData 更新后，倒计时
 */
class CashierCountDownViewCallback(fragment: Fragment) : CashierFragmentBaseViewCallback(fragment){

    var countDownHelper: CcPayCountDownHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getViewModel().cashierData.observeSafely(this) {
            // Null data or a null payExpireTime leaves any running timer untouched, and so does a
            // value of zero or less.
            val expireTime = it?.payExpireTime ?: return@observeSafely

            if (expireTime > 0) {
                if (countDownHelper == null) {
                    countDownHelper = CcPayCountDownHelper(this, getViewModel())
                }
                countDownHelper?.let { helper ->
                    val millis = it.remainExpireTime * 1000
                    // Seconds become milliseconds, so remainExpireTime 90 gives 90000. The old
                    // timer is cancelled first so that only one keeps ticking.
                    helper.countDownTimer?.cancel()
                    val timer = CcPayCountDownTimer(millis, helper)
                    helper.countDownTimer = timer
                    timer.start()
                }
            }
        }
    }


}
