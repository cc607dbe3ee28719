/*
 * On each resume, sends two analytics events for the discount page, a page view and a block
 * exposure, both tagged with viewModel.pageId. onCreate does nothing.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory

class DiscountOnResumeCallback(activity: AppCompatActivity) :
    DiscountLimitedBaseViewCallback(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        // The two events share current_page and differ only in event name and block_type. pageId
        // is read on every resume.
        PeldalioAnalyzeFactory.trackEvent(
            "activity_common_pageview", hashMapOf(
                "current_page" to "4141",
                "block_type" to "9536",
                "activity_id" to viewModel.pageId,
            )

        )
        PeldalioAnalyzeFactory.trackEvent(
            "activity_common_block_exposure", hashMapOf(
                "current_page" to "4141",
                "block_type" to "9537",
                "activity_id" to viewModel.pageId,
            )

        )
    }
}
