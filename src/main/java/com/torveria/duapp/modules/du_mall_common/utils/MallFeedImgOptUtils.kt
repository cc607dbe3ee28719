package com.torveria.duapp.modules.du_mall_common.utils

import app.abtest.AbTestCache
import app.abtest.AbTestConfig
import android.os.SystemClock
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.tencent.mmkv.MMKV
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
        // An empty prefix leaves the option's existing cache key prefix untouched.
        if (keyPrefix.isNotEmpty()) {
            // 缓存前缀设置
            imgOptions.cacheKeyPrefix = keyPrefix
        }

        // 图片加载开始时间
        val startTime = SystemClock.elapsedRealtime()
        // The listener and the APM callback must share this one holder: the callback reads the
        // load stage through it.
        val imgLoadStage = Ref.LongRef()
        val listener = LoadTimeListener(imgLoadStage, startTime)
        imgOptions.stringListener = listener

        // 实验分组：未就绪时从本地 MMKV 读取，否则直接获取
        val abInfo = if (!AbTestManager.isReady) {
            // Before the A/B manager is ready, the key is queued in pendingKeys and the locally
            // persisted value is used instead, defaulting to "0".
            AbTestManager.pendingKeys.put("v5915_jysl_img_quality_opt_android", "0")
            MMKV.mmkvWithID(AbTestConfig.getInstance().getMmkvId(), 2)
                .getString("v5915_jysl_img_quality_opt_android", "0")
        } else {
            // Defaults to "0" when the experiment has no value.
            val value = AbTestCache.getValue("v5915_jysl_img_quality_opt_android", "0", true)
            Logger2.tag("fetchAbNoUpload").i("%s ,%s", "v5915_jysl_img_quality_opt_android", value)
            value
        }
        // 图片监控回调
        val positionName = when (position) {
            // Any position other than 0 or 1 reports an empty name.
            0 -> "home"
            1 -> "tab"
            else -> ""
        }
        imgOptions.apmCallback = MallFeedImgOptCallback(
            typeId,
            abInfo,
            keyPrefix,
            positionName,
            tabName,
            imgLoadStage
        )
    }

}
