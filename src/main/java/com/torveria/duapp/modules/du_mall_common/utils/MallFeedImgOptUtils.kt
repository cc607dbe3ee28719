/*
 * Prepares image-load options for mall feed images. It applies an optional cache key prefix and
 * installs a load-time listener. It then attaches a monitoring callback tagged with the
 * image-quality experiment group, feed position, tab name and type id. The listener and the
 * callback receive the same LongRef, so a stage value written by one is visible to the other.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import app.abtest.AbTestCache
import android.os.SystemClock
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import kotlin.jvm.internal.Ref
import logging.Logger2

/** A/B 图片优化 */
object MallFeedImgOptUtils {

    /**
     * A/B图片优化
     *
     * @param keyPrefix 缓存前缀
     * @param position 首页=0，tab=1
     * @param tabName 首页tab 名称
     */
    fun applyMallFeedImgOpt(
        imgOptions: DuDrawableOptions,
        keyPrefix: String,
        typeId: Int,
        position: Int,
        tabName: String
    ) {
        // An empty prefix leaves whatever cacheKeyPrefix the options already carry.
        if (keyPrefix.isNotEmpty()) {
            // 缓存前缀设置
            imgOptions.cacheKeyPrefix = keyPrefix
        }

        // 图片加载开始时间
        val startTime = SystemClock.elapsedRealtime()
        val imgLoadStage = Ref.LongRef()
        val listener = LoadTimeListener(imgLoadStage, startTime)
        imgOptions.stringListener = listener

        // 实验分组 (defaults to "0" when the experiment has no value)
        val abInfo = AbTestCache.getValue("v5915_jysl_img_quality_opt_android", "0", true)
        Logger2.tag("fetchAbNoUpload").i("%s ,%s", "v5915_jysl_img_quality_opt_android", abInfo)
        // 图片监控回调
        val positionName = when (position) {
            0 -> "home"
            1 -> "tab"
            else -> ""
        }
        imgOptions.apmCallback = MallFeedImgOptAction(
            position,
            abInfo,
            keyPrefix,
            positionName,
            tabName,
            imgLoadStage,
            null,
            typeId
        )
    }

}
