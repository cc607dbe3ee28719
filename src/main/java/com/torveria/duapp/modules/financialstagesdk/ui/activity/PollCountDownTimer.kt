/*
 * Counts down 15 seconds in one-second ticks on PollSupplyInfoResultActivity. Each tick shows the
 * seconds left and sends a supply status query when the activity's ready flag is set.
 * QuerySupplyInfoCallback clears ready when a query starts and sets it again on a reply, so ticks
 * do not stack queries. When time runs out, the screen shows the waiting state and the countdown
 * stops.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.CountDownTimer
import com.torveria.duapp.modules.financialstagesdk.R
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.resource.ResourceStrings

class PollCountDownTimer(private val activity: PollSupplyInfoResultActivity): CountDownTimer(15000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.descText.text =
            String.format(ResourceStrings.getString(R.string.fs_seconds), millisUntilFinished / 1000)
        if(activity.ready){
            FinancialStageFacade.instance.querySupplyStatus(
                QuerySupplyInfoCallback(
                    activity = activity
                )
            )
        }

    }

    override fun onFinish() {
        activity.binding.imageView.load(ImageUrls.APPLYING_ICON_1_URL).start()
        activity.binding.titleText.text = ResourceStrings.getString(R.string.fs_wait)
        activity.binding.titleText.setTextColor(activity.resources.getColor(R.color.fs_stage_color_000000_v2))
        activity.binding.descText.text = ResourceStrings.getString(R.string.fs_view_progress_time)
        activity.binding.descText.setTextColor(activity.resources.getColor(R.color.fs_stage_color_FF067E22))
        activity.stopCountDown()

    }

}
