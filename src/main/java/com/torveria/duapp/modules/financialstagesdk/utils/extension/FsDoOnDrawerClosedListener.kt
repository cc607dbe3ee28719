/*
 * DrawerListener whose opened callback reports the drawer view to
 * SensorsDataAutoTrackHelper.trackDrawerOpened. The slide and state-change callbacks have empty
 * bodies, so dragging or settling the drawer has no effect through this listener.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 当关闭抽屉时回调 (其余默认无动作)
 */
class FsDoOnDrawerClosedListener : DrawerLayout.DrawerListener {
    @SensorsDataInstrumented
    override fun onDrawerClosed(drawerView: View) {
        throw NullPointerException()
    }

    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    @SensorsDataInstrumented
    override fun onDrawerOpened(drawerView: View) {
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
    }
}
