/*
 * Holds a parcelable configuration: eight string lists grouped as high, mid-high, mid and low for
 * "Soc" and "Device" entries, plus integer thresholds, a version number, a score switch, a
 * string-to-score map and three score lines. Every constructor parameter has a default, so
 * DeviceSocConfig() yields empty lists and map, the listed numbers and socScoreEnable true. The
 * explicit toString, hashCode and equals each walk the same 22 properties in declaration order. A
 * new property must be added to all three, or that method will ignore it.
 */
package com.torveria.duapp.common.utils.devicelevel.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// ktlint-disable max-line-length
@Parcelize
data class DeviceSocConfig(
    val highSoc: List<String> = listOf(),
    val midHighSoc: List<String> = listOf(),
    val midSoc: List<String> = listOf(),
    val lowSoc: List<String> = listOf(),
    val highDevice: List<String> = listOf(),
    val midHighDevice: List<String> = listOf(),
    val midDevice: List<String> = listOf(),
    val lowDevice: List<String> = listOf(),
    val mtkHzHigh: Int = 3050 * 1000,
    val mtkHzMid: Int = 2600 * 1000,
    val qcomSM8High: Int = 8350,
    val qcomSM7High: Int = 7475,
    val qcomSM7Mid: Int = 7435,
    val qcomSM6Mid: Int = 6150,
    val qcomSM4Mid: Int = 4350,
    val qcomSDMMid: Int = 845,
    var configVersion: Int = 0,
    var socScoreEnable: Boolean = true,
    var socScoreMap: HashMap<String, Int> = hashMapOf(),
    var socScoreLine0: Int = 30,
    var socScoreLine1: Int = 45,
    var socScoreLine2: Int = 65
) : Parcelable {
    /**
     * Prints every property by name, and the lists and map through their own toString, so the
     * output grows with the list sizes.
     */
    override fun toString(): String {
        return "DeviceSocConfig(" +
                "highSoc=$highSoc, " +
                "midHighSoc=$midHighSoc, " +
                "midSoc=$midSoc, " +
                "lowSoc=$lowSoc, " +
                "highDevice=$highDevice, " +
                "midHighDevice=$midHighDevice, " +
                "midDevice=$midDevice, " +
                "lowDevice=$lowDevice, " +
                "mtkHzHigh=$mtkHzHigh, " +
                "mtkHzMid=$mtkHzMid, " +
                "qcomSM8High=$qcomSM8High, " +
                "qcomSM7High=$qcomSM7High, " +
                "qcomSM7Mid=$qcomSM7Mid, " +
                "qcomSM6Mid=$qcomSM6Mid, " +
                "qcomSM4Mid=$qcomSM4Mid, " +
                "qcomSDMMid=$qcomSDMMid, " +
                "configVersion=$configVersion, " +
                "socScoreEnable=$socScoreEnable, " +
                "socScoreMap=$socScoreMap, " +
                "socScoreLine0=$socScoreLine0, " +
                "socScoreLine1=$socScoreLine1, " +
                "socScoreLine2=$socScoreLine2)"
    }

    /**
     * Folds each property into result with the multiply-by-31 scheme, starting from the hash of
     * highSoc. Int overflow simply wraps. The hashes of the lists and the map depend on their
     * contents. Because configVersion, socScoreEnable, socScoreMap and the score lines are var,
     * changing them after the object is used as a HashMap key or HashSet element changes its hash.
     */
    override fun hashCode(): Int {
        var result = this.highSoc.hashCode()
        result = 31 * result + this.midHighSoc.hashCode()
        result = 31 * result + this.midSoc.hashCode()
        result = 31 * result + this.lowSoc.hashCode()
        result = 31 * result + this.highDevice.hashCode()
        result = 31 * result + this.midHighDevice.hashCode()
        result = 31 * result + this.midDevice.hashCode()
        result = 31 * result + this.lowDevice.hashCode()
        // Int fields add their raw value, so with defaults mtkHzHigh contributes 3050 * 1000 =
        // 3050000 at this step.
        result = 31 * result + this.mtkHzHigh
        result = 31 * result + this.mtkHzMid
        result = 31 * result + this.qcomSM8High
        result = 31 * result + this.qcomSM7High
        result = 31 * result + this.qcomSM7Mid
        result = 31 * result + this.qcomSM6Mid
        result = 31 * result + this.qcomSM4Mid
        result = 31 * result + this.qcomSDMMid
        result = 31 * result + this.configVersion
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false, so
        // this matches hashing a Boolean.
        result = 31 * result + if (socScoreEnable) 1231 else 1237
        result = 31 * result + this.socScoreMap.hashCode()
        result = 31 * result + this.socScoreLine0
        result = 31 * result + this.socScoreLine1
        result = 31 * result + this.socScoreLine2
        return result
    }

    /**
     * Returns false at the first differing property and compares the lists and the map by content.
     * Two separately built configs with the same entries are therefore equal, and their hashCode
     * values agree.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the property-by-property walk.
        if (this === other) return true
        if (other !is DeviceSocConfig) return false
        if (this.highSoc != other.highSoc) return false
        if (this.midHighSoc != other.midHighSoc) return false
        if (this.midSoc != other.midSoc) return false
        if (this.lowSoc != other.lowSoc) return false
        if (this.highDevice != other.highDevice) return false
        if (this.midHighDevice != other.midHighDevice) return false
        if (this.midDevice != other.midDevice) return false
        if (this.lowDevice != other.lowDevice) return false
        if (this.mtkHzHigh != other.mtkHzHigh) return false
        if (this.mtkHzMid != other.mtkHzMid) return false
        if (this.qcomSM8High != other.qcomSM8High) return false
        if (this.qcomSM7High != other.qcomSM7High) return false
        if (this.qcomSM7Mid != other.qcomSM7Mid) return false
        if (this.qcomSM6Mid != other.qcomSM6Mid) return false
        if (this.qcomSM4Mid != other.qcomSM4Mid) return false
        if (this.qcomSDMMid != other.qcomSDMMid) return false
        if (this.configVersion != other.configVersion) return false
        if (this.socScoreEnable != other.socScoreEnable) return false
        // HashMap equality ignores insertion order but requires the same keys mapped to equal
        // values.
        if (this.socScoreMap != other.socScoreMap) return false
        if (this.socScoreLine0 != other.socScoreLine0) return false
        if (this.socScoreLine1 != other.socScoreLine1) return false
        if (this.socScoreLine2 != other.socScoreLine2) return false
        return true
    }
}
