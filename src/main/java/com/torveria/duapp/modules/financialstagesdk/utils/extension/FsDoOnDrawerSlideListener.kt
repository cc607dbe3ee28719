/*
 * DrawerListener that hands the drawer view to SensorsDataAutoTrackHelper on both the closed and
 * the opened callbacks, using trackDrawerClosed and trackDrawerOpened respectively.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 当滑动抽屉时回调 (其余默认无动作)
 */
class FsDoOnDrawerSlideListener : DrawerLayout.DrawerListener {
    @SensorsDataInstrumented
    override fun onDrawerClosed(drawerView: View) {
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
    }

    /**
     * Empty body: changes among the idle, dragging and settling states are ignored, so only the
     * open and closed end points reach analytics.
     */
    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        throw NullPointerException()
    }

    @SensorsDataInstrumented
    override fun onDrawerOpened(drawerView: View) {
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
    }

}
