/*
 * Provides a placeholder TencentLocation whose getters all return neutral values: empty strings,
 * zeros, a new empty Bundle and a new empty POI list. Code that needs a TencentLocation object but
 * has no real fix can hold this one instead of null.
 */
package com.torveria.duapp.libs.location.model

import androidx.core.os.bundleOf
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentPoi

class ErrorTencentLocation : TencentLocation {
    override fun getadCode() = ""

    override fun getAccuracy() = 0F

    override fun getAddress() = ""

    override fun getAltitude() = 0.0

    override fun getAreaStat() = 0

    override fun getBearing() = 0F

    override fun getCity() = ""

    override fun getCityCode() = ""

    override fun getCityPhoneCode() = ""

    override fun getCoordinateType() = 0

    override fun getDirection() = 0.0

    override fun getDistrict() = ""

    override fun getElapsedRealtime() = 0L

    /**
     * Each call builds a new empty Bundle, so one caller's writes to the extras are not seen by
     * the next caller.
     */
    override fun getExtra() = bundleOf()

    override fun getFakeProbability() = 0F

    override fun getFakeReason() = 0

    override fun getGPSRssi() = 0

    override fun getIndoorBuildingFloor() = ""

    override fun getIndoorBuildingId() = ""

    override fun getIndoorLocationType() = 0

    /**
     * Latitude and longitude are both 0.0, a real coordinate, so this object can only be told
     * apart from a genuine fix by its type.
     */
    override fun getLatitude() = 0.0

    override fun getLongitude() = 0.0

    override fun getName() = ""

    override fun getNation() = ""

    override fun getNationCode() = 0

    /**
     * Each call returns a new empty ArrayList, not a shared list.
     */
    override fun getPoiList(): List<TencentPoi> = ArrayList<TencentPoi>()

    override fun getProvider() = ""

    override fun getProvince() = ""

    override fun getSourceProvider() = ""

    override fun getSpeed() = 0F

    override fun getStreet() = ""

    override fun getStreetNo() = ""

    override fun getTime() = 0L

    override fun getTown() = ""

    override fun getVillage() = ""

    /**
     * The interface types this as an Int, so "not mock" is returned as 0, not false.
     */
    override fun isMockGps() = 0
}
