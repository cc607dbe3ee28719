/*
 * Holds one downloadable bundle's release metadata and decides whether it may replace a bundle
 * already held. Version strings of the form major.minor.patch are split on dots once per instance
 * and parsed by the companion helpers. Those helpers give -1 for a part when the string lacks
 * exactly three parts or that part is not an integer. isCanUse runs ordered checks against the old
 * bundle and ends with isCanUseInSpecialBaseLib, which compares minBaseLibVersion with a
 * base-library bundle's version.
 */
package com.torveria.duapp.hawk.model

import android.os.Parcelable
import app.view.AbTestSettings
import com.torveria.duapp.common.utils.ParcelableVersion
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
@ParcelableVersion(1)
data class HawkBundleModel(
    val hawkAppId: String = "",
    val releaseId: Int = 0,
    val packagePath: String = "",
    val packageMd5: String = "",
    val version: String = "",
    val buildNo: Int = 0,
    val releaseType: Int = 0,
    val minBaseLibVersion: String = "",
    var filePath: String = "",

    val pages: MutableList<String> = arrayListOf(),

    var forceUse: Boolean = false,

    val miniId: String? = null,

    val minBaseVersion: String? = null,


    ) : Parcelable {


    fun hasPages(page: String): Boolean {
        return pages.contains(page)
    }

    /**
     * Cached on first use without locking; version is read-only, so the cached split never goes
     * stale.
     */
    private val versionStrList: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        version.split(".")
    }

    fun getMajorNumber(): Int {
        return getMajorNumber(versionStrList)
    }

    fun getMinorNumber(): Int {
        return getMinorNumber(versionStrList)
    }

    fun getPatchNumber(): Int {
        return getPathNumber(versionStrList)
    }

    private val minSdkVersionStrList: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        minBaseLibVersion.split(".")
    }

    fun getMinSdkMajorNumber(): Int {
        return getMajorNumber(minSdkVersionStrList)
    }

    fun getMinSdkMinorNumber(): Int {
        return getMinorNumber(minSdkVersionStrList)
    }

    fun getMinSdkPatchNumber(): Int {
        return getPathNumber(minSdkVersionStrList)
    }


    /**
     * Declared in the body, so it is left out of the parcel, equals, hashCode and copy; an
     * unparcelled instance starts at 0.
     */
    @IgnoredOnParcel
    var timestamp = 0L

    /**
     * A null old bundle is accepted without the base-library check. Otherwise the checks run in
     * order; e.g. old releaseId 5, buildNo 10 against new releaseId 6, buildNo 10 fails on the
     * equal build number.
     */
    fun isCanUse(oldBundle: HawkBundleModel?, baseLib: HawkBundleModel): Boolean {
        if (oldBundle == null) {
            return true
        }
        if (AbTestSettings.enabled && oldBundle.forceUse) {
            return false
        }
        if (releaseId <= oldBundle.releaseId) {
            return false
        }
        if (oldBundle.buildNo == buildNo) {
            return false
        }
        if (!isCanUseInSpecialBaseLib(baseLib)) {
            return false
        }
        return true
    }

    /**
     * Major must match exactly, then minor and patch must be at least the minimum: base 2.3.1
     * against minimum 2.3.0 passes, 2.2.9 fails on minor. Two malformed versions give -1
     * everywhere and pass.
     */
    fun isCanUseInSpecialBaseLib(baseLib: HawkBundleModel): Boolean {
        if (baseLib.getMajorNumber() != getMinSdkMajorNumber()) {
            return false
        }
        if (baseLib.getMinorNumber() > getMinSdkMinorNumber()) {
            return true
        }
        if (baseLib.getMinorNumber() < getMinSdkMinorNumber()) {
            return false
        }
        if (baseLib.getPatchNumber() >= getMinSdkPatchNumber()) {
            return true
        }
        return false
    }

    //判断当前包比传过来的第二个包是不是新的
    fun isNewThanOther(other: HawkBundleModel): Boolean {
        // This bundle's forceUse wins even if the other is also forced.
        if (forceUse) {
            return true
        }
        if (other.forceUse) {
            return false
        }
        return isSameMajor(other)
                && buildNo != other.buildNo
                && releaseId > other.releaseId
    }

    //判断第二个包与当前包是不是同一个基础包
    fun isSameMajor(secondBundle: HawkBundleModel?): Boolean {
        return secondBundle != null && getMajorNumber() == secondBundle.getMajorNumber()
    }


    companion object {

        fun getMajorNum(version: String): Int {
            return getMajorNumber(version.split("."))
        }

        fun getMajorNumber(versionStrList: List<String>): Int {
            if (versionStrList.size != 3) {
                return -1
            }
            return versionStrList[0].toIntOrNull() ?: -1
        }

        fun getMinorNumber(versionStrList: List<String>): Int {
            if (versionStrList.size != 3) {
                return -1
            }
            return versionStrList[1].toIntOrNull() ?: -1
        }

        fun getPathNumber(versionStrList: List<String>): Int {
            if (versionStrList.size != 3) {
                return -1
            }
            return versionStrList[2].toIntOrNull() ?: -1
        }


        fun getMinorNumber(version: String): Int {
            return getMinorNumber(version.split("."))
        }

        fun getPathNumber(version: String): Int {
            return getPathNumber(version.split("."))
        }
    }

}
