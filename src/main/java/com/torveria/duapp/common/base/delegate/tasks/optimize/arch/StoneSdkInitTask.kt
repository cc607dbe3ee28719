/*
 * Initializes the stone SDK with the app channel and optional account and device identifiers, then
 * reads its smid and copies it into DeviceIdentity, the du_device MMKV store and DataStatistics. A
 * failure during initialization is only logged, so the smid is still read and stored afterwards.
 * When the SDK's callback delivers a new non-empty sk, that value replaces
 * CommonAnalyticsParams.secretKey and the common properties are sent again.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import android.app.Application
import analytics2.CommonAnalyticsParams
import app.router.ServiceLocator
import app.task2.TaskBootstrap
import com.torveria.duapp.common.utils.DeviceIdentity
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.stone.SZStone
import logging.Logger2
import tracking.DataStatistics
import util.check.EmptyChecks

class StoneSdkInitTask(
    application: Application,
    private val channel: String
) : TaskBootstrap(
    application,
    "TASK_SM_ANTI",
    true
) {

    override fun onTaskRun(taskName: String) {
        val application = instance
        val appChannel = channel

        try {
            initStoneSdk(application, appChannel)
        } catch (e: java.lang.Exception) {
            Logger2.tag("initStoneSDK").error(e)
        }
        var smid = SZStone.getSmid(instance);
        DeviceIdentity.getInstance().smid = smid
        MmkvUtils.getMMKV("du_device").putString("sp_smid",smid);
        DataStatistics.shumeiId = DeviceIdentity.getInstance().getSmid();
    }


    companion object {
        /**
         * Captured once, when the companion object is first initialized rather than on each call,
         * so every init in the process sends the same appTime.
         */
        private val appStartTime = System.currentTimeMillis()
        @JvmStatic
        fun initStoneSdk(application: Application, channel: String) {
            val option = SZStone.Option()
            option.setAppChannel(channel)
            val extras: MutableMap<String, String> = HashMap()
            val userId = ServiceLocator.getAccountService().getUserId()
            // A blank user id or oaid is left out of the extras rather than sent as an empty
            // value.
            if (!EmptyChecks.isBlank(userId)) {
                extras["userid"] = userId
            }

            val oaid = DeviceIdentity.getInstance().getOaid()
            if (!EmptyChecks.isBlank(oaid)) {
                extras["oaid"] = oaid
            }

            extras["appTime"] = appStartTime.toString()
            option.setParams(extras)
            SZStone.initStoneSDK(application, option) { sk, newDevice ->
                Logger2.tag("initStoneSDK").debug(
                    "stoneSK present = ${!sk.isNullOrEmpty()}, newDevice$newDevice"
                )
                val secretKey = CommonAnalyticsParams.secretKey

                // Properties are resent only on a change: a null, empty or identical sk leaves
                // both the key and the properties untouched.
                if (sk != null && sk.isNotEmpty() && CommonAnalyticsParams.secretKey != sk) {
                    CommonAnalyticsParams.secretKey = sk
                    CommonAnalyticsParams.sendCommonProperties()
                }
            }
        }
    }
}
