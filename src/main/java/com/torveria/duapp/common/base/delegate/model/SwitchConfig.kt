/*
 * Decides whether a feature is on for this device from a rollout range, an expiry time, and
 * Android ID white and black lists. isOn without arguments takes the local value from
 * ConfigCenter's getRandom, while isOn(localRange) lets callers supply it.
 */
package com.torveria.duapp.common.base.delegate.model

import androidx.annotation.Keep
import com.torveria.duapp.common.utils.DeviceIdentity
import app.config2.ConfigCenter

@Keep
abstract class SwitchConfig(
    private val range: Float = 0f,
    private val expire: Long = Long.MAX_VALUE,
    private val whiteList: List<String> = emptyList(),
    private val blackList: List<String> = emptyList(),
) {
    val isOn: Boolean
        get() {
            return isOn(ConfigCenter.getConfig().getRandom())
        }

    /** 过期即关闭；在范围内且不在黑名单时开启，否则看是否在白名单 */
    fun isOn(localRange: Float = 0f): Boolean {
        // With the default expire of Long.MAX_VALUE this check never trips.
        if (System.currentTimeMillis() > expire) {
            return false
        }
        // Example: with range 0.3, a localRange of 0.5 or a blacklisted ID turns the switch off
        // unless the ID is whitelisted. A localRange of 0.2 turns it on. A localRange equal to
        // range counts as inside.
        return if (localRange > range || blackList.contains(DeviceIdentity.getInstance().androidId)) {
            whiteList.contains(DeviceIdentity.getInstance().androidId)
        } else {
            true
        }
    }

    val isOff: Boolean
        get() = !isOn

    override fun toString(): String {
        return "SwitchConfig(range=$range, expire=$expire, whiteList=$whiteList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SwitchConfig

        if (range != other.range) return false
        if (expire != other.expire) return false
        if (whiteList != other.whiteList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = range.hashCode()
        result = 31 * result + expire.hashCode()
        result = 31 * result + whiteList.hashCode()
        return result
    }
}
