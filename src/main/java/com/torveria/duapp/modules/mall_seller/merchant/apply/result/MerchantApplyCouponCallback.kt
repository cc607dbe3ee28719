/*
 * Fills the merchant application success screen from a coupon response by writing its fields into
 * the activity's binding, view model and adapter. If the activity already has an entry-success
 * description, only that text and its button label are shown. Otherwise the callback restarts the
 * shared countdown for the bidding deadline, shows the receive description, lists up to three
 * coupons with a validity length in days, and sets up the invite button. The activity's binding,
 * viewModel and couponAdapter must be initialised before this callback runs.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.os.SystemClock
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.views.countdown.TimerModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRegisterCouponModel
import app.display.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Locale

class MerchantApplyCouponCallback(private val activity: MerchantApplySuccessActivity) :
    ToastErrorCallback<MerchantRegisterCouponModel>(activity) {
    override fun onSuccess(data: MerchantRegisterCouponModel?) {
        super.onSuccess(data)
        // A null response leaves the screen unchanged, but only after the base class's onSuccess
        // has run.
        data ?: return
        val defaultValue = MerchantApplySuccessActivity.defaultValue

        // This is stored before the branch, so it is set in both display modes.
        activity.exitBtn = data.exitBtn

        if (!activity.applySuccess?.entrySuccessDesc.isNullOrEmpty()) {
            activity.binding.tvBtn.text = activity.applySuccess?.buttonDesc.orEmpty()
            activity.binding.tvDesc.text = activity.applySuccess?.entrySuccessDesc.orEmpty()
            activity.binding.tvDesc.isVisible = !activity.applySuccess?.entrySuccessDesc.isNullOrEmpty()
        } else {
            data.biddingBtn?.let { btnModel ->
                val seconds = (btnModel.biddingTaskEndTime - System.currentTimeMillis()) / 1000
                if (seconds > 0L) {
                    // 重新开始竞标截止倒计时
                    val countDownViewModel = activity.viewModel
                    val pairs = arrayOf("MerchantApply" to seconds)
                    val timerMap = countDownViewModel.timers
                    // Clearing the map and cancelling the timer first drops any earlier countdown,
                    // so only this key ticks.
                    timerMap.clear()
                    val countDownTimer = countDownViewModel.timer
                    countDownTimer.cancel()
                    for ((key, remaining) in pairs) {
                        if (remaining > 0L) {
                            // One extra second is added, so 90 seconds left gives 91000 ms; the
                            // end is pinned to elapsedRealtime, so changing the wall clock does
                            // not move it.
                            val millis = (remaining + 1) * 1000L
                            timerMap[key] = TimerModel(
                                SystemClock.elapsedRealtime() + millis,
                                MutableLiveData(millis)
                            )
                        }
                    }
                    // The timer starts only when an entry was actually added.
                    if (timerMap.isNotEmpty()) {
                        countDownTimer.start()
                    }
                }
                // The activity is the lifecycle owner, so updates stop with it, and each emitted
                // value rewrites the button label.
                activity.viewModel.timers["MerchantApply"]?.millisLiveData?.observe(
                    activity,
                    Observer<Long> { millis ->
                        // 按钮文案附带剩余时间
                        val remainingSeconds = millis / 1000
                        // For example, 3725000 ms gives 3725 s, shown as the button text followed
                        // by 01:02:05.
                        activity.binding.tvBtn.text = String.format(
                            Locale.getDefault(),
                            "%s %02d:%02d:%02d",
                            btnModel.btnText.orEmpty(),
                            remainingSeconds / 3600,
                            remainingSeconds % 3600 / 60,
                            remainingSeconds % 60
                        )
                    }
                )
            }

            activity.binding.tvDesc.text = data.receiveDesc
            activity.binding.tvDesc.isVisible = !data.receiveDesc.isNullOrEmpty()
            // This plain label replaces any countdown text until the LiveData emits its next
            // value.
            activity.binding.tvBtn.text = data.biddingBtn?.btnText.orEmpty()

            val couponList = data.coupons

            if (!couponList.isNullOrEmpty()) {
                val coupon = couponList.getOrNull(0)
                // validTime is split as "start - end", and the first ten characters of each side
                // are read as yyyy.MM.dd.
                val times = coupon?.validTime?.split(" - ") ?: emptyList()
                val startTime = times.getOrNull(0)?.take(10)
                val endTime = times.getOrNull(1)?.take(10)
                // 有效期天数 = 结束日期 - 开始日期
                activity.binding.tvValidTime.text = "有效期" + try {
                    if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                        ""
                    } else {
                        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        val startInMillis = sdf.parse(startTime).time
                        val endInMillis = sdf.parse(endTime).time
                        "${(endInMillis - startInMillis) / (1000 * 60 * 60 * 24)}天"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                activity.binding.couponLayout.isVisible = true
                // Only the first three coupons reach the adapter.
                activity.couponAdapter.setItems(couponList.take(3))
            }

            val biddingInviteBtn = data.biddingInviteBtn
            if (biddingInviteBtn != null) {
                // The invite text is hidden when hasBiddingInvite is true.
                activity.binding.tvInvite.isGone = biddingInviteBtn.hasBiddingInvite
                activity.binding.tvInvite.text = biddingInviteBtn.btnText
                // This widens the tap area by 8 dp.
                ViewTouchUtils.setTouchAreaVisible(
                    ScreenUtils.dpToPx(8), activity.binding.tvInvite, true
                )
                // Tapping the invite text only closes the activity.
                setDefaultClickListener(activity.binding.tvInvite) {
                    activity.finish()
                }
            }

        }
    }
}
