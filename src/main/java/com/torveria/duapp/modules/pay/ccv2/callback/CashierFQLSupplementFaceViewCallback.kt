/*
 * Sets up the face-verification step of the FQL cashier flow. It prepares a launcher whose results
 * go to FaceVerifyResultCallback, and it observes FaceVerifyEvent on the activity's page bus.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.FaceAuthObserver
import events.FaceVerifyEvent

class CashierFQLSupplementFaceViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        resultLauncher = createActivityLauncher(FaceVerifyResultCallback(this))
        PageEventBus.getInstanceFromOwner(activity)
            .of(FaceVerifyEvent::class.java)
            .observe(this, FaceAuthObserver(this, 2))
    }

}
