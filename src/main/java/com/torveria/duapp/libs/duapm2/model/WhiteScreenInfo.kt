/*
 * Holds the mutable state of one white-screen inspection run and reports it as a string map. The
 * snapConfigTimes offsets are walked with hasNextSnapTime and getNextSnapTime, using
 * currentSnapCount as the cursor. Captured bitmaps go into snapBitmaps and their times into
 * snapTimes. getFinalSnapBitmap hands out the last bitmap only if it was taken close enough to the
 * final snapshot time. The step field decides how many fields toMap emits, and destroy recycles
 * the bitmaps still held.
 */
package com.torveria.duapp.libs.duapm2.model

import android.graphics.Bitmap
import com.torveria.duapp.libs.duapm2.info.MainThreadInfo
import logging.Logger2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WhiteScreenInfo(private val snapConfigTimes: JSONArray?) : MainThreadInfo() {
    var url: String? = null
    var query: String? = null
    var systemError: String? = null
    var extroInfo: String? = null
    var type: Int? = null
    var pageLoadFinished = 0
    var encodeKey: String? = null
    var image: String? = null
    var clientFilterColor: String? = null
    var clientFilterMaxPresent: Float? = null
    var appDisplayState = 0
    var callH5Status = 0
    var h5ExtraInfo: String? = null
    var coreType = ""

    //巡检进行到的步骤，决定toMap上报哪些字段
    var step = 0

    var isFinishing = false
    var urlChanged = false

    //整个白屏巡检的开始时间
    var startTime = System.currentTimeMillis()

    //最终获取信号的时间
    var finalStartTime: Long = 0
    var img_width = 0
    var img_height = 0
    var clientFilterResult = 20000
    var clientFilterSpeedTime: Long = 0
    var snapImageSpeedTime: Long = 0
    var symmetricalEncryptionSpeedTime: Long = 0
    var rsaEncryptionSpeedTime: Long = 0
    var uploadImageSpeedTime: Long = 0
    var checkWhiteScreenSpeedTotalTime: Long = 0

    /**
     * 记录前后台切换时间，格式为：[{b:时间},{f:时间}]
     */
    var frontAndBackgroundTime = JSONArray()

    //保存snapshot的bitmap对象
    var snapBitmaps = ArrayList<Bitmap?>()
    var img_size = 0
    var snapImages = JSONArray()

    var snapTimes = JSONArray()

    //当前trace到第几个snapshotTime
    var currentSnapCount = 0

    val referer = JSONArray()

    //页面是否前台
    var isVisible = true

    /**
     * This is startTime plus the last configured offset, for example startTime 1000 with offsets
     * [0,2000,5000] gives 6000. With no offsets it equals startTime.
     */
    private val finalSnapTime: Long
        get() = if (snapConfigTimes == null || snapConfigTimes.length() == 0) {
            startTime
        } else {
            startTime + snapConfigTimes.optLong(snapConfigTimes.length() - 1)
        }

    /**
     * With no configured offsets, this returns config.snapStartTime converted from seconds to
     * milliseconds (3 gives 3000, a null config gives 0) and does not move the cursor. Otherwise
     * it returns the offset at currentSnapCount and then advances it. Past the end, optLong yields
     * 0, so callers check hasNextSnapTime first.
     */
    fun getNextSnapTime(config: Config?): Long {
        return if (snapConfigTimes == null || snapConfigTimes.length() == 0) (config?.snapStartTime ?: 0) * 1000L
        else snapConfigTimes.optLong(currentSnapCount++)
    }

    fun hasNextSnapTime(): Boolean {
        // This is false from the start when snapConfigTimes is null or empty, which leaves only
        // the fallback path of getNextSnapTime.
        return currentSnapCount < (snapConfigTimes?.length() ?: 0)
    }

    /**
     * 最后一次截图足够接近最终截图时间时，取出并返回该bitmap
     */
    fun getFinalSnapBitmap(config: Config): Bitmap? {
        if (snapTimes.length() == 0) {
            return null
        }
        try {
            val maxTime = snapTimes.optLong(snapTimes.length() - 1)
            val finalSnapTime = finalSnapTime
            // The last snapshot qualifies when its time exceeds finalSnapTime minus snapBias. For
            // example, with a final time of 6000 and a bias of 500, a snapshot at 5600 qualifies
            // and one at 5400 does not.
            if (maxTime > finalSnapTime - config.snapBias) {
                // removeAt takes the bitmap out of snapBitmaps, so destroy will not recycle it and
                // the caller owns it. If snapBitmaps is empty, the index is -1 and the exception
                // is logged below, giving null.
                return if (snapBitmaps[snapBitmaps.size - 1] != null) {
                    snapBitmaps.removeAt(snapBitmaps.size - 1)
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            Logger2.tag("whiteScreen").error(e)
        }
        return null
    }

    fun calcTotalTime() {
        //整个白屏巡检所花费时间，时间区分可能当前时间要终止白屏巡检流程了，需要计算目前所花费时间
        checkWhiteScreenSpeedTotalTime += System.currentTimeMillis() - finalStartTime
    }

    @Throws(JSONException::class)
    fun recordFrontAndBackgroundTime(isBackground: Boolean) {
        val `object` = JSONObject()
        `object`.put(if (isBackground) "b" else "f", System.currentTimeMillis())
        frontAndBackgroundTime.put(`object`)
    }

    fun destroy() {
        // Null entries and bitmaps that are already recycled are skipped.
        for (bitmap in snapBitmaps) {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Fields accumulate by step: 0 gives the base fields, 1 adds page state, 2 adds image
     * dimensions, 3 and 4 add client filter results, and 5 adds image size and symmetric
     * encryption time. Any other value yields the full report.
     */
    override fun toMap(): Map<String, String?> {
        // At step 5, type is overwritten with 10004 before it is written to the map, and the
        // overwrite persists on the object.
        if (step == 5) {
            type = 10004
        }
        val map = HashMap<String, String?>()
        map["moduleId"] = "whiteScreen"
        map["name"] = "whiteScreenCheckReport"
        map["url"] = url
        map["query"] = query
        map["type"] = type?.toString()
        map["systemError"] = systemError
        map["extroInfo"] = extroInfo
        if (step == 0) {
            return map
        }
        map["snapImageSpeedTime"] = snapImageSpeedTime.toString()
        map["pageLoadFinished"] = pageLoadFinished.toString()
        map["callH5Status"] = callH5Status.toString()
        map["h5ExtraInfo"] = h5ExtraInfo
        map["frontAndBackgroundTime"] = frontAndBackgroundTime.toString()
        map["isFinishing"] = if (isFinishing) "1" else "0"
        map["urlChanged"] = if (urlChanged) "1" else "0"
        map["isVisible"] = if (isVisible) "1" else "0"
        map["referer"] = referer.toString()
        if (step == 1) {
            return map
        }
        map["img_width"] = img_width.toString()
        map["img_height"] = img_height.toString()
        if (step == 2) {
            return map
        }
        map["clientFilterResult"] = clientFilterResult.toString()
        map["clientFilterSpeedTime"] = clientFilterSpeedTime.toString()
        map["appDisplayState"] = appDisplayState.toString()
        map["clientFilterColor"] = clientFilterColor
        map["clientFilterMaxPresent"] = clientFilterMaxPresent?.toString()
        if (step == 3 || step == 4) {
            return map
        }
        map["img_size"] = img_size.toString()
        map["symmetricalEncryptionSpeedTime"] = symmetricalEncryptionSpeedTime.toString()
        if (step == 5) {
            return map
        }
        // The key, upload timings, encoded images and both snapshot time arrays are reported only
        // from this full stage onward.
        map["encodeKey"] = encodeKey
        map["rsaEncryptionSpeedTime"] = rsaEncryptionSpeedTime.toString()
        map["uploadImageSpeedTime"] = uploadImageSpeedTime.toString()
        map["checkWhiteScreenSpeedTotalTime"] = checkWhiteScreenSpeedTotalTime.toString()
        map["images"] = snapImages.toString()
        map["snapTimes"] = snapTimes.toString()
        map["snapConfigTimes"] = snapConfigTimes?.toString()
        map["coreType"] = coreType
        return map
    }

    companion object
}
