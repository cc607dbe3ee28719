/*
 * An activity with no layout or state whose create, start and resume pass through
 * SafetyInspectionActivityBoostWeave for timing before reaching the AppCompatActivity
 * implementations.
 */
package com.torveria.duapp.libs.seller_homes

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SafetyInspectionActivity : AppCompatActivity() {

    // 生命周期经由织入类包装并统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        SafetyInspectionActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SafetyInspectionActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SafetyInspectionActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * The companion perform methods call these private wrappers because super is reachable only
     * inside the class.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun performCreate(activity: SafetyInspectionActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun performStart(activity: SafetyInspectionActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun performResume(activity: SafetyInspectionActivity) {
            activity.superOnResume()
        }
    }

}
