/*
 * Handles each supply status reply during polling on PollSupplyInfoResultActivity. onStart clears
 * ready so the timer sends no second query, and a reply is acted on only while counting is still
 * true. Processing keeps polling. Success plays the success animation, returns RESULT_OK and
 * finishes. Failure, any other status or a business error switches to the wait-finish view and
 * stops the countdown.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.view.View
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.QuerySupplyInfoResultModel
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoResultStatus
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import app.imageurls.ImageUrls
import api.model.SimpleErrorMsg
import app.resource.ResourceStrings

class QuerySupplyInfoCallback(
    private val activity: PollSupplyInfoResultActivity
): BaseNetCallback<QuerySupplyInfoResultModel>(activity) {

    override fun onStart() {
        super.onStart()
        activity.ready = false
    }

    override fun onSuccess(data: QuerySupplyInfoResultModel?) {
        super.onSuccess(data)
        activity.apply {
            // A null body leaves ready false, so later ticks send no further query.
            if(data != null && counting) {
                ready = true
                when (data.quotaActiveStatus) {
                    // Only the title changes, and ready stays true so the next tick queries again.
                    SupplyInfoResultStatus.STATUS_PROCESSING.status ->  {
                        binding.titleText.setTextColor(resources.getColor(R.color.fs_stage_color_000000_v2))
                        binding.titleText.text = ResourceStrings.getString(R.string.fs_wait)
                    }
                    SupplyInfoResultStatus.STATUS_SUCCESS.status -> {
                        // Reset the image view before loading the success animation
                        val imageView = binding.imageView
                        imageView.setHierarchy(imageView.buildHierarchy())
                        imageView.setController(null)
                        val options = binding.imageView.load(ImageUrls.APPLY_SUCCESS_ICON_URL)
                        // One play from the first frame: the loader's options count plays in
                        // loopCount and always start at frame 0.
                        options.loopCount = 1
                        options.autoPlay = true
                        options.start()
                        binding.titleText.setTextColor(resources.getColor(R.color.fs_stage_color_000000_v2))
                        binding.descText.setTextColor(resources.getColor(R.color.fs_stage_color_FF067E22))
                        binding.titleText.text = ResourceStrings.getString(2131755466)
                        binding.descText.visibility = View.GONE
                        // The result is set before finish() so the caller receives RESULT_OK.
                        setResult(Activity.RESULT_OK)
                        ActivityAop.onPreFinish(
                            this,
                            "com.torveria.duapp.modules.financialstagesdk.ui.activity.PollSupplyInfoResultActivity",
                            "showRepaySuccessView"
                        )
                        finish()
                        // The countdown is stopped in every terminal branch; here it happens after
                        // finish().
                        stopCountDown()
                    }
                    // Failure and any unlisted status are handled the same way.
                    SupplyInfoResultStatus.STATUS_FAILED.status -> {
                        PollSupplyInfoResultActivity.onWaitFinish(activity)
                        stopCountDown()
                    }
                    else -> {
                        PollSupplyInfoResultActivity.onWaitFinish(activity)
                        stopCountDown()
                    }
                }
            }
        }
    }


    override fun onBzError(simpleErrorMsg: SimpleErrorMsg<QuerySupplyInfoResultModel>?) {
        super.onBzError(simpleErrorMsg)
        activity.apply {
            // This return leaves onBzError itself because apply is inline, so an error that
            // arrives after counting has stopped changes nothing.
            if(!counting) return
            ready = true
            PollSupplyInfoResultActivity.onWaitFinish(activity)
            stopCountDown()
        }
    }
}
