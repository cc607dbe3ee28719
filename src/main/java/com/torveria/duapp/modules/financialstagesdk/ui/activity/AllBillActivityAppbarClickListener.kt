/*
 * Opens a new AllBillActivity as the history view, passing the current selectedYear (0 when unset,
 * which the new page treats as no year), history and titleHistory set to true, and greenChannel
 * set to false, so the new page never shows its own history menu.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AllBillActivityAppbarClickListener(private val activity: AllBillActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val year = activity.selectedYear ?: 0
        val intent = Intent(activity, AllBillActivity::class.java)
        intent.putExtra("year", year)
        intent.putExtra("history", true)
        intent.putExtra("greenChannel", false)
        intent.putExtra("titleHistory", true)
        activity.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
