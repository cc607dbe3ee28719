// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.map.geolocation;

import android.os.Bundle;

import java.util.List;

/** A located position with its address parts. */
public interface TencentLocation {
    String getadCode();

    float getAccuracy();

    String getAddress();

    double getAltitude();

    int getAreaStat();

    float getBearing();

    String getCity();

    String getCityCode();

    String getCityPhoneCode();

    int getCoordinateType();

    double getDirection();

    String getDistrict();

    long getElapsedRealtime();

    Bundle getExtra();

    float getFakeProbability();

    int getFakeReason();

    int getGPSRssi();

    String getIndoorBuildingFloor();

    String getIndoorBuildingId();

    int getIndoorLocationType();

    double getLatitude();

    double getLongitude();

    String getName();

    String getNation();

    int getNationCode();

    List<TencentPoi> getPoiList();

    String getProvider();

    String getProvince();

    String getSourceProvider();

    float getSpeed();

    String getStreet();

    String getStreetNo();

    long getTime();

    String getTown();

    String getVillage();

    int isMockGps();
}
