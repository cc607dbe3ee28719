/*
 * Holds a payment countdown split into hours, minutes and seconds with zero-padded display
 * strings. createModel builds it from the remaining milliseconds, and isOverTime reports when
 * every part has reached zero.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import java.util.Locale

/**
 *@Description: 支付倒计时模型
 */
data class CcPayCountDownModel(
    /**
     * 小时倒计时长
     */
    val hours: Int = 0,

    /**
     * 分钟倒计时长
     */
    val minutes: Int = 0,

    /**
     * 秒钟倒计时
     */
    val seconds: Int = 0,

    /**
     * 小时倒计时文案
     */
    val hoursLeftString: String = "",

    /**
     * 分钟倒计时文案
     */
    val minutesLeftString: String = "",

    /**
     * 秒钟倒计时文案
     */
    val secondsLeftString: String = "",

    /**
     * 是否需要倒计时
     */
    val needCountDown: Boolean = true

) : CcBaseModel() {


    companion object {

        fun createModel(millisInFuture: Long): CcPayCountDownModel {
            // Zero or negative time yields an all-zero model with needCountDown false.
            if (millisInFuture <= 0) {
                return CcPayCountDownModel(0,0,0,"","","",false)
            }
            //总的秒数
            val totalTime = millisInFuture / 1000

            //把秒数转为这个是多少分钟,
            val totalMinute = totalTime / 60

            // Hours are not capped at 24: for example, 90,061,000 ms gives 90061 s, then 1501 min,
            // which is 25 h 1 min 1 s.
            val hour = totalMinute / 60


            //余下的分钟数
            val leftMinute = totalMinute % 60


            val leftSecond = totalTime % 60

            // %02d pads to at least two digits, so 5 becomes "05" while 100 hours stays "100".
            val hoursLeftString = String.format((Locale.CHINA), "%02d", hour)
            val minutesLeftString = String.format((Locale.CHINA), "%02d", leftMinute)

            val secondsLeftString = String.format((Locale.CHINA), "%02d", leftSecond)

            return CcPayCountDownModel(
                hour.toInt(),
                leftMinute.toInt(),
                leftSecond.toInt(),
                hoursLeftString,
                minutesLeftString,
                secondsLeftString
            )
        }
    }

    fun isOverTime(): Boolean {
        return this.hours <= 0 && this.minutes <= 0 && this.seconds <= 0

    }
}
