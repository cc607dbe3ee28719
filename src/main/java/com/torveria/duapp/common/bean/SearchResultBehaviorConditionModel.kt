package com.torveria.duapp.common.bean

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Durations are in seconds. When ignoreCheckBehaviors is true, behaviors is not checked, so a null
 * list does not matter there.
 */
@Parcelize
data class SearchResultBehaviorConditionModel(
    /**
     * 要进行检查的行为
     */
    val behaviors: ArrayList<Int>? = null,
    /**
     * 单次 观看时长，单位 s
     */
    val minViewDurationSec: Long = 0L,
    /**
     * 是否需要判断 当前参数与 点亮场景参数相等
     */
    val checkIntentScene: Boolean = false,
    /**
     * 冷却时长，单位 s
     */
    val cooldownDurationSec: Long = 0L,
    /**
     * 商详转化 结果，需要达到的次数阈值
     */
    val minProductClickCount: Int = 0,
    /**
     * 结果内容点击次数
     */
    val minContentClickCount: Int = 0,

    /**
     * 点亮图标，是否在对应 tab 触发
     */
    val triggerInDewuTab: Boolean = false,

    /**
     * 点亮图标，是否在购买tab触发
     */
    val triggerInBuyTab: Boolean = false,

    /**
     * 是否忽略behaviors字段，true表示不校验behaviors
     */
    val ignoreCheckBehaviors:Boolean = false,
) : Parcelable
