/*
 * Implements every DrawerListener callback by throwing NullPointerException, so a DrawerLayout
 * holding this listener raises that exception on its first drawer event of any kind. Unlike the
 * other drawer listeners, the annotated opened and closed callbacks call no
 * SensorsDataAutoTrackHelper method.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Drawer抽屉
 */
class FsDrawerListenerStub : DrawerLayout.DrawerListener {
    @SensorsDataInstrumented
    override fun onDrawerClosed(drawerView: View) {
        throw NullPointerException()
    }

    override fun onDrawerStateChanged(newState: Int) {
        throw NullPointerException()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        throw NullPointerException()
    }

    @SensorsDataInstrumented
    override fun onDrawerOpened(drawerView: View) {
        throw NullPointerException()
    }
}
